/*
 * Backs the entity screen with eight viewport slots that mirror an entity's equipment, plus the
 * player's inventory, and holds officer data for patrol leaders. The buffer constructor builds the
 * container through createInventory, reads the entity id, and lets officerDataDecoder read the
 * leader flag and, for leaders, level, experience, cooldown and team ids, in the order MiEntityGui
 * writes them. MiEntityGui.createMenu uses the constructor that takes these values directly. Both
 * constructors find the entity in the player's level by id. They then fill the container with
 * equipment stacks, an armor item in slot 5 chosen from the entity's armor flags, and an officer
 * item in slot 7 for leaders.
 */
package net.Bellero.minfluence.guis.miGuis;

import com.mialliance.block.ModBlocks;
import com.mialliance.entities.EntityMi;
import com.mialliance.item.ModItems;

import java.util.ArrayList;
import java.util.Objects;

import net.Bellero.minfluence.guis.guiTools.AbstractEntityMenu;
import net.Bellero.minfluence.guis.guiWidgets.IInventoryContainer;
import net.Bellero.minfluence.guis.slotTypes.Minfluence_ViewportSlot;
import net.Bellero.minfluence.registries.Minfluence_MenuTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class MiEntityMenu extends AbstractEntityMenu
{
	public boolean isOfficer;
	/**
	 * Stays null when there is no data or the decoder reads a team count of zero; the direct
	 * constructor stores the list it is given.
	 */
	public ArrayList<EntityMi> team;
	public int officerLVL;
	public int officerEXP;
	public int officerCD;
	/**
	 * Java evaluates arguments left to right, so createInventory takes the screen byte before
	 * data.readInt() takes the entity id; swapping them would misread the buffer. The GUI gets a
	 * null entity here, and the menu finds its entity by id.
	 */
	public MiEntityMenu(int windowID, Inventory playerInventory, FriendlyByteBuf data) {
		this(windowID, playerInventory, createInventory(playerInventory, data, null), null, data.readInt(), data);
	}
	private void officerDataDecoder(FriendlyByteBuf data, Level level) {
		// Menus created without extra data carry no officer info
		if(data == null)
			return;
		this.isOfficer = data.readBoolean();
		if(isOfficer) {
			this.officerLVL = data.readInt();
			this.officerEXP = data.readInt();
			this.officerCD = data.readInt();
			int teamCount = data.readInt();
			if(teamCount > 0) {
				this.team = new ArrayList<EntityMi>();
			}
			for(int i=0;i<teamCount;i++) {
				int entityIDFromBuffer = data.readInt();
				// Ids the level cannot resolve, or that resolve to something other than EntityMi,
				// are skipped, so team can end up with fewer entries than teamCount.
				Entity entity = level.m_6815_(entityIDFromBuffer);
				if(entity instanceof EntityMi miEnt) {
					team.add(miEnt);
				}
			}
		}
	}
	public MiEntityMenu(int windowID, Inventory playerInventory, IInventoryContainer container, Entity entityArg, int entityId, FriendlyByteBuf data) {
		super(Minfluence_MenuTypes.MIENTITYMENU.get(), windowID, playerInventory, container, entityId);
		Level level = playerInventory.f_35978_.m_9236_();
		// The entity comes from the id, not from entityArg, which the buffer constructor passes as
		// null; the lookup must succeed because the loops below call methods on entity directly.
		this.entity = level.m_6815_(entityId);
		// Runs after the entity lookup and before the slots are filled, reading the rest of the
		// buffer after the screen byte and the id.
		officerDataDecoder(data, level);

		int i=0;
		for(ItemStack stack : entity.m_6168_()) {
			switch(i) {
			case 0:
				container.getHandler().setStackInSlot(6, stack);
			case 1 :
				container.getHandler().setStackInSlot(4, stack);
			case 2 :
				container.getHandler().setStackInSlot(2, stack);
				case 3:
				container.getHandler().setStackInSlot(0, stack);
				break;
			}
			i++;
		}
		i=0;
		for(ItemStack stack : entity.m_6167_()) {
			switch(i) {
			case 0 :
				container.getHandler().setStackInSlot(1, stack);
				case 1:
				container.getHandler().setStackInSlot(3, stack);
				break;
			}
			i++;
		}
		// Slot 5 gets a fixed item for the first armor flag that is set, checked in the order
		// Endimium, Miridium, Forgotten, Infermium; if hasArmor is false or no flag is set, slot 5
		// is left untouched.
		if(entity instanceof EntityMi mi) {
			if(mi.hasArmor()) {
				if(mi.EndimiumArmor) {
					container.getHandler().setStackInSlot(5, ModBlocks.ENDIMIUM_PLATING.get().m_5456_().m_7968_());
				} else if(mi.MiridiumArmor) {
					container.getHandler().setStackInSlot(5, ModItems.RECRUIT_ARMOR.get().m_7968_());
				} else if(mi.ForgottenArmor){
					container.getHandler().setStackInSlot(5, ModItems.RECRUIT_FORGOTTEN_ARMOR.get().m_7968_());
				} else if(mi.InfermiumArmor) {
					container.getHandler().setStackInSlot(5, ModItems.RECRUIT_INFERMIUM_ARMOR.get().m_7968_());
				}
			}
			// Slot 7 marks a patrol leader with the officer item.
			if(mi.isPatrolLeader()) {
				container.getHandler().setStackInSlot(7, ModItems.RECRUIT_OFFICER.get().m_7968_());
			}
		}
	}
	public MiEntityMenu(int windowID, Inventory playerInventory, IInventoryContainer container, Entity entityArg, int entityId,
			boolean isOfficer, int officerLVL, int officerEXP, int officerCD, ArrayList<EntityMi> team) {
		super(Minfluence_MenuTypes.MIENTITYMENU.get(), windowID, playerInventory, container, entityId);
		Level level = playerInventory.f_35978_.m_9236_();
		this.entity = level.m_6815_(entityId);
		// Values are stored as given; a list from MiEntityGui.createMenu may be empty but is never
		// null.
		this.isOfficer = isOfficer;
		this.officerLVL = officerLVL;
		this.officerEXP = officerEXP;
		this.officerCD = officerCD;
		this.team = team;
		int i=0;
		for(ItemStack stack : entity.m_6168_()) {
			switch(i) {
			case 0:
				container.getHandler().setStackInSlot(6, stack);
			case 1 :
				container.getHandler().setStackInSlot(4, stack);
			case 2 :
				container.getHandler().setStackInSlot(2, stack);
				case 3:
				container.getHandler().setStackInSlot(0, stack);
				break;
			}
			i++;
		}
		i=0;
		for(ItemStack stack : entity.m_6167_()) {
			switch(i) {
			case 0 :
				container.getHandler().setStackInSlot(1, stack);
				case 1:
				container.getHandler().setStackInSlot(3, stack);
				break;
			}
			i++;
		}

		if(entity instanceof EntityMi mi) {
			if(mi.hasArmor()) {
				if(mi.EndimiumArmor) {
					container.getHandler().setStackInSlot(5, ModBlocks.ENDIMIUM_PLATING.get().m_5456_().m_7968_());
				} else if(mi.MiridiumArmor) {
					container.getHandler().setStackInSlot(5, ModItems.RECRUIT_ARMOR.get().m_7968_());
				} else if(mi.ForgottenArmor){
					container.getHandler().setStackInSlot(5, ModItems.RECRUIT_FORGOTTEN_ARMOR.get().m_7968_());
				} else if(mi.InfermiumArmor) {
					container.getHandler().setStackInSlot(5, ModItems.RECRUIT_INFERMIUM_ARMOR.get().m_7968_());
				}
			}
			if(mi.isPatrolLeader()) {
				container.getHandler().setStackInSlot(7, ModItems.RECRUIT_OFFICER.get().m_7968_());
			}
		}
	}

	private static MiEntityGui createInventory(Inventory inventory, FriendlyByteBuf data, Entity entity)
	{
		// A null argument throws NullPointerException with the given message before any byte is
		// read.
		Objects.requireNonNull(inventory, "playerInventory cannot be null");
		Objects.requireNonNull(data, "data cannot be null");
		final byte screenID = data.readByte();
		final ItemStack stack = inventory.f_35978_.m_6844_(EquipmentSlot.MAINHAND);
		if (screenID == MiEntityGui.ITEM_SCREEN_ID)
		{
			return new MiEntityGui(stack, inventory.f_35978_, screenID, entity);
		}
		// Any screen byte other than ITEM_SCREEN_ID ends here; the message shows the stack held in
		// the main hand.
		throw new IllegalStateException("ItemStack is not correct! " + stack);
	}

    @Override
    public void m_150399_(int slotId, int dragType, ClickType clickType, Player player) {
        // For a swap click, dragType is used as an index into the player's inventory; if the stack
        // there is the same non-empty object that m_36056_ returns, the click is ignored, and
        // otherwise it goes to the parent handler.
        if(clickType == ClickType.SWAP) {
        	ItemStack stack = player.m_150109_().m_8020_(dragType);
        	ItemStack currentItem = player.m_150109_().m_36056_();
        	if(!currentItem.m_41619_() && stack == currentItem) return;
        }
        super.m_150399_(slotId, dragType, clickType, player);
    }

    @Override
    public ItemStack m_7648_(Player playerIn, int index)
    {
        // Only forwards to the parent.
        return super.m_7648_(playerIn, index);
    }

	@Override
	public void addSlots(IInventoryContainer container)
	{
        // Fills slots 0 to 7 row by row, with index i*2 + j placed at x 83+18j and y 7+18i. For
        // example, slot 5 is row 2, column 1, at (101, 43), and slot 7 is at (101, 61).
        int slot = 0;
        //Viewport slots
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 2; j++) {
            	this.m_38897_(new Minfluence_ViewportSlot(container.getHandler(), slot++, 83 + (j * 18), 7 + (i * 18)));
            }
        }
	}

	@Override
	public void addPlayerInventoryAndHotbar(Inventory inventory, int currentItemIndex)
	{
		for(int y = 0; y < 3; ++y)
		{
			for(int x = 0; x < 9; ++x)
			{
				// Inventory indices 9 to 35: x + y*9 + 9 puts row 0 at 9..17 and row 2 at 27..35,
				// drawn at y 86, 104 and 122.
				this.m_38897_(new Slot(inventory, x + y * 9 + 9, 8 + x * 18, 86 + y * 18));
			}
		}
		// Hotbar indices 0 to 8 go in one row at y 144, below the three main rows.
		for(int x = 0; x < 9; ++x)
		{
			if(x == currentItemIndex && this.container.getScreenID() == MiEntityGui.ITEM_SCREEN_ID)
			{
				this.m_38897_(new Slot(inventory, x, 8 + x * 18, 144));
			}
			else
			{
				this.m_38897_(new Slot(inventory, x, 8 + x * 18, 144));
			}
		}
	}
}
