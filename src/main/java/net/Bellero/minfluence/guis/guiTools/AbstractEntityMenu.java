/*
 * Builds the container menu for the entity GUI on both sides. The server uses the five-argument
 * constructor with an AbstractEntityGui; the client uses the buffer constructor, which reads the
 * screen id byte and then the entity id int. The main constructor looks up the entity by id and
 * fills the container's handler from its armor and hand items. For an EntityMi it also adds
 * display items for its armor type and patrol-leader status. Eight container slots and the
 * player's inventory and hotbar are laid out by the two slot methods.
 */
package net.Bellero.minfluence.guis.guiTools;

import com.mialliance.block.ModBlocks;
import com.mialliance.entities.EntityMi;
import com.mialliance.item.ModItems;

import java.util.Objects;

import net.Bellero.minfluence.guis.guiWidgets.IInventoryContainer;
import net.Bellero.minfluence.guis.slotTypes.Minfluence_Slot;
import net.Bellero.minfluence.registries.Minfluence_MenuTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class AbstractEntityMenu extends AbstractEntityContainerMenu
{
    protected final int entityId;

    public AbstractEntityMenu(final int windowID, final Inventory playerInventory, final FriendlyByteBuf data)
    {
        // Java evaluates arguments left to right, so createInventory reads the screen id byte
        // before data.readInt() reads the entity id; swapping them would misread the buffer. The
        // container built here has a null entity.
        this(windowID, playerInventory, createInventory(playerInventory, data, null), null, data.readInt());
    }

    public AbstractEntityMenu(final int windowID, final Inventory playerInventory, final IInventoryContainer container, Entity e, int entityId)
    {
        super(Minfluence_MenuTypes.ABSTRACTENTITYMENU.get(), windowID, playerInventory, container, entityId);
        this.entityId = entityId;
        // Client and server each resolve the entity from the opening player's level, so the entity
        // must be loaded on both sides.
        entity = playerInventory.f_35978_.m_9236_().m_6815_(entityId);
        int i = 0;
        for (ItemStack itemstack : entity.m_6168_()) {
            switch(i) {
                case 0:
                    container.getHandler().setStackInSlot(6,itemstack);
                case 1:
                	container.getHandler().setStackInSlot(4,itemstack);
                case 2:
                	container.getHandler().setStackInSlot(2,itemstack);
                case 3:
                	container.getHandler().setStackInSlot(0,itemstack);
            }
            i++;
        }
        i = 0;
        for (ItemStack itemstack : entity.m_6167_()) {
            switch(i) {
                case 0:
                    container.getHandler().setStackInSlot(1,itemstack);
                case 1:
                	container.getHandler().setStackInSlot(3,itemstack);
            }
            i++;
        }
        // For an EntityMi with armor, slot 5 gets one display item, chosen by the first armor flag
        // that is set, checked in the order Endimium, Miridium, Forgotten, Infermium. Slot 7 gets
        // an officer item when the entity is a patrol leader.
        if (entity instanceof EntityMi mi) {
        	if (mi.hasArmor()) {
        		if (mi.EndimiumArmor) {
        			container.getHandler().setStackInSlot(5, ModBlocks.ENDIMIUM_PLATING.get().m_5456_().m_7968_());
        		}
        		else if (mi.MiridiumArmor) {
        			container.getHandler().setStackInSlot(5, ModItems.RECRUIT_ARMOR.get().m_7968_());
        		}
        		else if (mi.ForgottenArmor) {
        			container.getHandler().setStackInSlot(5, ModItems.RECRUIT_FORGOTTEN_ARMOR.get().m_7968_());
        		}
        		else if (mi.InfermiumArmor) {
        			container.getHandler().setStackInSlot(5, ModItems.RECRUIT_INFERMIUM_ARMOR.get().m_7968_());
        		}
        	}
        	if (mi.isPatrolLeader()) {
                container.getHandler().setStackInSlot(7, ModItems.RECRUIT_OFFICER.get().m_7968_());
        	}
        }
        
    }

    /**
     * Constructor for subclasses with their own menu type; it neither looks up the entity nor
     * fills the handler.
     */
    public AbstractEntityMenu(MenuType<?> type, int windowID, Inventory inventory, IInventoryContainer container, int entityId)
    {
        super(type, windowID, inventory, container, entityId);
        this.entityId = entityId;
    }

    public int getEntityId() {
        return this.entityId;
    }

    private static AbstractEntityGui createInventory(final Inventory playerInventory, final FriendlyByteBuf data, Entity e)
    {
        Objects.requireNonNull(playerInventory, "playerInventory cannot be null");
        Objects.requireNonNull(data, "data cannot be null");
        // Reads the first byte of the extra data. Any id other than ITEM_SCREEN_ID throws, and the
        // message names the main-hand stack.
        final byte screenID = data.readByte();

        ItemStack stack = playerInventory.f_35978_.m_6844_(EquipmentSlot.MAINHAND);

        if (screenID == AbstractEntityGui.ITEM_SCREEN_ID)
        {
            return new AbstractEntityGui(stack, playerInventory.f_35978_, screenID, e);
        }

        throw new IllegalStateException("ItemStack is not correct! " + stack);
    }

    @Override
    public void m_150399_(int slotId, int dragType, ClickType clickType, Player player)
    {
        // A hotbar-swap click is dropped when the hotbar stack at the button index is the very
        // same non-empty object (identity, not equality) as the carried stack, so that stack
        // cannot be swapped through the menu.
        if (clickType == ClickType.SWAP)
        {
            ItemStack hotbar = player.m_150109_().m_8020_(dragType);
            ItemStack carried = player.m_150109_().m_36056_();

            boolean disable = !carried.m_41619_() && hotbar == carried;
            if (disable)
            {
                return;
            }
        }

        super.m_150399_(slotId, dragType, clickType, player);
    }

    @Override
    public void addSlots(IInventoryContainer container)
    {
        // Adds handler slots 0–7 in a grid of four rows by two columns, numbered row by row as
        // i*2+j. For example, slot 5 is row 2, column 1, at x 83+18=101 and y 7+36=43.
        int slot =0;
        for (int i = 0; i < 4; i++)
            for (int j = 0; j < 2; j++)
                this.m_38897_(new Minfluence_Slot(container.getHandler(), slot++, 83+j*18, 7+i*18));
    }

    @Override
    public void addPlayerInventoryAndHotbar(Inventory inventory, int currentItemIndex)
    {
        // Main inventory slots 9–35 fill three rows of nine starting at y 86; for example, slot 20
        // (x 2, y 1) sits at x 44, y 104. The hotbar, slots 0–8, follows at y 144.
        for (int y = 0; y < 3; y++)
            for (int x = 0; x < 9; x++)
                this.m_38897_(new Slot(inventory, x + y * 9 + 9, 8 + x * 18, 86 + y * 18));

        for (int x = 0; x < 9; x++)
            if (x == currentItemIndex && container.getScreenID() == AbstractEntityGui.ITEM_SCREEN_ID)
                this.m_38897_(new Slot(inventory, x, 8 + x * 18, 144)
                {
                    @Override
                    public boolean m_8010_(Player player)
                    {
                        return false;
                    }
                });
            else this.m_38897_(new Slot(inventory, x, 8 + x * 18, 144));
    }
}
