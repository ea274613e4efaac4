/*
 * Mirrors an entity's equipment into eight handler slots beside the player's inventory, and holds
 * the officer data shown for patrol leaders. On the client it is built from the extra-data buffer,
 * read in the order CreativeMiEntityGui writes it. On the server CreativeMiEntityGui.createMenu
 * passes the officer values as arguments instead. Both constructors copy the entity's stacks into
 * the handler, and clicks copy them back onto the entity.
 */
package net.Bellero.minfluence.guis.miGuis.creativeMiGui;

import com.mialliance.block.ModBlocks;
import com.mialliance.entities.EntityMi;
import com.mialliance.item.ModItems;

import java.util.ArrayList;
import java.util.Objects;

import net.Bellero.minfluence.guis.guiTools.AbstractEntityMenu;
import net.Bellero.minfluence.guis.guiWidgets.IInventoryContainer;
import net.Bellero.minfluence.guis.slotTypes.Minfluence_Slot;
import net.Bellero.minfluence.guis.slotTypes.Minfluence_ViewportSlot;
import net.Bellero.minfluence.registries.Minfluence_MenuTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CreativeMiEntityMenu extends AbstractEntityMenu {

	/**
	 * These stay false, 0 and null unless a leader's data arrives; team also stays null for a
	 * leader with no members.
	 */
	public boolean isOfficer;
	public ArrayList<EntityMi> team;
	public int officerLVL;
	public int officerEXP;
	public int officerCD;
	
	public CreativeMiEntityMenu(int windowID, Inventory playerInventory, FriendlyByteBuf data) {
		// Argument order matters: createInventory consumes the screen ID byte, then data.readInt()
		// takes the entity ID, leaving the officer block for officerDataDecoder.
		this(windowID, playerInventory, createInventory(playerInventory, data, null), null, data.readInt(), data);
	}
	
	private void officerDataDecoder(FriendlyByteBuf data, Level level) {
		// Menus created without extra data carry no officer info
		if(data == null)
			return;
		isOfficer = data.readBoolean();
        if(isOfficer) {
        	officerLVL = data.readInt();
        	officerEXP = data.readInt();
        	officerCD = data.readInt();
        	int teamCount = data.readInt();
        	// A count of zero leaves team null. Every ID is still read, even when it resolves to
        	// nothing or to a non-EntityMi, so the buffer stays aligned.
        	if(teamCount > 0) 
        		team = new ArrayList<>();
    		for(int i = 0; i < teamCount; i++) {
        		int entityIDFromBuffer = data.readInt();
        		Entity entity = level.m_6815_(entityIDFromBuffer);
        		if(entity instanceof EntityMi miEnt) {
            		team.add(miEnt);
            	}
        	}
        }
	}
	
	public CreativeMiEntityMenu(int windowID, Inventory playerInventory, IInventoryContainer container, 
			Entity sourceEntity, int entityId, FriendlyByteBuf data) {
		super(Minfluence_MenuTypes.CREATIVEMIENTITYMENU.get(), windowID, playerInventory, container, entityId);
		Level level = playerInventory.f_35978_.m_9236_();
        entity = level.m_6815_(entityId);
        officerDataDecoder(data, level);
        
        
        int i = 0;
		// The cases have no break. Stack 0 lands in slots 6, 4, 2 and 0, and stack 1 then
		// overwrites 4, 2 and 0, and so on. After four stacks each slot holds its own stack; with
		// fewer than four, the lower slots keep the last stack written.
		for(ItemStack stack : entity.m_6168_()) {
			switch(i) {
			case 0: container.getHandler().setStackInSlot(6, stack);// feet
			case 1: container.getHandler().setStackInSlot(4, stack);//legs;
			case 2: container.getHandler().setStackInSlot(2, stack);//chest;
			case 3: container.getHandler().setStackInSlot(0, stack);//head;
			}
			i++;
		}
		
        i = 0;
		// The cases fall through here too: stack 0 fills slots 1 and 3, then stack 1 replaces slot
		// 3.
		for(ItemStack stack : entity.m_6167_()) {
			switch(i) {
			case 0: container.getHandler().setStackInSlot(1, stack); //main
			case 1: container.getHandler().setStackInSlot(3, stack); //off
			}
			i++;
		}
		if(entity instanceof EntityMi mi) {
			// Slot 5 gets the item for the first armor flag set, checked in this order: Endimium,
			// Miridium, Forgotten, Infermium. If hasArmor is true but no flag is set, the slot
			// keeps its earlier stack.
			if(mi.hasArmor()) {
				if(mi.EndimiumArmor) container.getHandler().setStackInSlot(5, ModBlocks.ENDIMIUM_PLATING.get().m_5456_().m_7968_());
				else if(mi.MiridiumArmor) container.getHandler().setStackInSlot(5,  ModItems.RECRUIT_ARMOR.get().m_7968_());
				else if(mi.ForgottenArmor) container.getHandler().setStackInSlot(5,  ModItems.RECRUIT_FORGOTTEN_ARMOR.get().m_7968_());
				else if(mi.InfermiumArmor) container.getHandler().setStackInSlot(5, ModItems.RECRUIT_INFERMIUM_ARMOR.get().m_7968_());
			}
			if(mi.isPatrolLeader()) container.getHandler().setStackInSlot(7, ModItems.RECRUIT_OFFICER.get().m_7968_());
		}
	}
	
	public CreativeMiEntityMenu(int windowID, Inventory playerInventory, IInventoryContainer container, 
			Entity sourceEntity, int entityId, boolean isOfficer, int officerLVL, int officerEXP, int officerCD, ArrayList<EntityMi> team) {
		super(Minfluence_MenuTypes.CREATIVEMIENTITYMENU.get(), windowID, playerInventory, container, entityId);
		Level level = playerInventory.f_35978_.m_9236_();
        entity = level.m_6815_(entityId);
        // The officer data comes from arguments rather than a buffer. The slot filling below is
        // the same as in the buffer constructor.
        this.isOfficer = isOfficer;
        this.officerLVL = officerLVL;
        this.officerEXP = officerEXP;
        this.officerCD = officerCD;
        this.team = team;
        int i = 0;
		for(ItemStack stack : entity.m_6168_()) {
			switch(i) {
			case 0: container.getHandler().setStackInSlot(6, stack);// feet
			case 1: container.getHandler().setStackInSlot(4, stack);//legs;
			case 2: container.getHandler().setStackInSlot(2, stack);//chest;
			case 3: container.getHandler().setStackInSlot(0, stack);//head;
			}
			i++;
		}
		
        i = 0;
		for(ItemStack stack : entity.m_6167_()) {
			switch(i) {
			case 0: container.getHandler().setStackInSlot(1, stack); //main
			case 1: container.getHandler().setStackInSlot(3, stack); //off
			}
			i++;
		}
		if(entity instanceof EntityMi mi) {
			if(mi.hasArmor()) {
				if(mi.EndimiumArmor) container.getHandler().setStackInSlot(5, ModBlocks.ENDIMIUM_PLATING.get().m_5456_().m_7968_());
				else if(mi.MiridiumArmor) container.getHandler().setStackInSlot(5,  ModItems.RECRUIT_ARMOR.get().m_7968_());
				else if(mi.ForgottenArmor) container.getHandler().setStackInSlot(5,  ModItems.RECRUIT_FORGOTTEN_ARMOR.get().m_7968_());
				else if(mi.InfermiumArmor) container.getHandler().setStackInSlot(5, ModItems.RECRUIT_INFERMIUM_ARMOR.get().m_7968_());
			}
			if(mi.isPatrolLeader()) container.getHandler().setStackInSlot(7, ModItems.RECRUIT_OFFICER.get().m_7968_());
		}
	}

	
	/**
	 * The entity argument is null here, so the returned gui holds no entity. The player's
	 * main-hand stack appears only in the exception text when the screen ID is not ITEM_SCREEN_ID.
	 */
	private static CreativeMiEntityGui createInventory(Inventory inventory, FriendlyByteBuf data, Entity entity) {
		Objects.requireNonNull(inventory, "playerInventory cannot be null");
        Objects.requireNonNull(data, "data cannot be null");
        
        byte screenID = data.readByte();
        
        ItemStack stack = inventory.f_35978_.m_6844_(EquipmentSlot.MAINHAND);
        if(screenID == CreativeMiEntityGui.ITEM_SCREEN_ID) {
        	return new CreativeMiEntityGui(stack, inventory.f_35978_, screenID, entity);
        } else {
        	throw new IllegalStateException("ItemStack is not correct! " + stack);
        }
	}

	@Override
	public void m_6199_(Container container) {
		super.m_6199_(container);
	}

	@Override
	public void m_150399_(int slotId, int dragType, ClickType clickType, Player player) {
		// If the swap's source stack is the same object as the non-empty currentItem, the click is
		// dropped before it reaches super.
		if(clickType == ClickType.SWAP) {
			ItemStack stack = player.m_150109_().m_8020_(dragType);
			ItemStack currentItem = player.m_150109_().m_36056_();
			if(!currentItem.m_41619_() && stack == currentItem) {
        		return;
        	}
		}
    	super.m_150399_(slotId, dragType, clickType, player);

      
            // After each click that is not dropped, handler slots up to index 7 are copied onto
            // the entity: 0 head, 1 main hand, 2 chest, 3 off hand, 4 legs, 6 feet. Slots 5 and 7
            // have no case, so their armor and officer items never reach the entity. The min caps
            // the loop at the handler's slot count when it has fewer than eight slots.
            int slotcount = Math.min(container.getHandler().getSlots(), 8);
            for(int v = 0; v < slotcount; ++v) {
                switch(v) {
    			case 0:
    	    			ItemStack item = container.getHandler().getStackInSlot(v);
    	    			if(item != null)
    	                	entity.m_8061_(EquipmentSlot.HEAD, item);
    				break;
    			case 1:
	    				ItemStack item1 = container.getHandler().getStackInSlot(v);
	    				if(item1 != null)
	                    	entity.m_8061_(EquipmentSlot.MAINHAND, item1);
    				break;
    			case 2:
    					ItemStack item2 = container.getHandler().getStackInSlot(v);
    	    			if(item2 != null)
    	                	entity.m_8061_(EquipmentSlot.CHEST, item2);
    				break;
    			case 3:
    					ItemStack item3 = container.getHandler().getStackInSlot(v);
    	    			if(item3 != null)
    	                	entity.m_8061_(EquipmentSlot.OFFHAND, item3);
    				break;
    			case 4:
    					ItemStack item4 = container.getHandler().getStackInSlot(v);
    	    			if(item4 != null)
    	                	entity.m_8061_(EquipmentSlot.LEGS, item4);
    				break;
    			case 6:
    					ItemStack item5 = container.getHandler().getStackInSlot(v);
    	    			if(item5 != null)
    	                	entity.m_8061_(EquipmentSlot.FEET, item5);
    				break;
    			}
            }
	}
	
	@Override
	public void addSlots(IInventoryContainer container) {
		int slot = 0;
		// Slot index is i*2 + j, so the left column at x 83 holds 0, 2, 4 and 6, and the right
		// column at x 101 holds 1, 3, 5 and 7. Rows start at y 7 and are 18 px apart. Positions
		// (2,1) and (3,1) are slots 5 and 7, the Minfluence_ViewportSlot entries the constructors
		// fill.
		for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 2; j++) {
            	if((i==2 && j==1)||(i==3 && j==1))
                	this.m_38897_(new Minfluence_ViewportSlot(container.getHandler(), slot++, 83 + j * 18, 7+i*18));
                else
                	this.m_38897_(new Minfluence_Slot(container.getHandler(), slot++, 83 + j * 18, 7 + i * 18));
            }
        }
		
	}

	@Override
	public void addPlayerInventoryAndHotbar(Inventory inventory, int currentItemIndex) {
		// Inventory indices 9 to 35 fill three rows from y 86; hotbar indices 0 to 8 sit in one
		// row at y 144.
		for (int y = 0; y < 3; ++y) {
            for (int x = 0; x < 9; ++x) {
                this.m_38897_(
                    new Slot(inventory, x + y * 9 + 9, 8 + x * 18, 86 + y * 18));
            }
        }
        //Hotbar
        for (int x = 0; x < 9; ++x) {
            if (x == currentItemIndex && container.getScreenID() == CreativeMiEntityGui.ITEM_SCREEN_ID)
                this.m_38897_(new Slot(inventory, x, 8 + x * 18, 144));
            else
            	this.m_38897_(new Slot(inventory, x, 8 + x * 18, 144));
        }
		
	}
}
