/*
 * Lays out the slots for the item GUI and keeps its source item from being moved. The buffer
 * constructor reads the screen ID byte written by AbstractGui.openGUI and rebuilds an AbstractGui
 * from the player's main-hand stack. The other constructors take the container directly. addSlots
 * places 8 handler slots, and addPlayerInventoryAndHotbar adds 27 main inventory slots and 9
 * hotbar slots.
 */
package net.Bellero.minfluence.guis.guiTools.regularGui;

import java.util.Objects;

import net.Bellero.minfluence.guis.guiWidgets.IInventoryContainer;
import net.Bellero.minfluence.guis.slotTypes.Minfluence_Slot;
import net.Bellero.minfluence.registries.Minfluence_MenuTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class AbstractMenu extends AbstractContainerMenu {
    public AbstractMenu(int windowID, Inventory playerInventory, FriendlyByteBuf data) {
        this(windowID, playerInventory, createInventory(playerInventory, data));
    }

    public AbstractMenu(int windowID, Inventory playerInventory, IInventoryContainer container) {
        // Uses the registered ABSTRACTENTITYMENU type; the third constructor lets a caller supply
        // a different menu type.
        super(Minfluence_MenuTypes.ABSTRACTENTITYMENU.get(), windowID, playerInventory, container);
    }

    public AbstractMenu(MenuType<?> pMenuType, int pContainerId, Inventory inventory, IInventoryContainer container) {
        super(pMenuType, pContainerId, inventory, container);
    }

    private static AbstractGui createInventory(Inventory playerInventory, FriendlyByteBuf data) {
        Objects.requireNonNull(playerInventory, "playerInventory cannot be null");
        Objects.requireNonNull(data, "data cannot be null");

        // Must be read first, matching the single byte openGUI writes.
        byte guiID = data.readByte();
        ItemStack stack = playerInventory.f_35978_.m_6844_(EquipmentSlot.MAINHAND);

        // Only ID 0 is accepted; any other byte throws, with the main-hand stack included in the
        // message.
        if (guiID == AbstractGui.ITEM_SCREEN_ID ) {
            return new AbstractGui(stack, playerInventory.f_35978_, guiID);
        } else throw new IllegalStateException("ItemStack is not correct! " + stack);
    }


    @Override
    public void m_150399_(int slotId, int dragType, ClickType clickTypeIn, Player player) {
        if (clickTypeIn == ClickType.SWAP) {
            ItemStack stack = player.m_150109_().m_8020_(dragType); // item in the hotbar slot picked by the swap key
            ItemStack currentItem = player.m_150109_().m_36056_();

            // the held item must not be swapped away
            if (!currentItem.m_41619_() && stack == currentItem) return;
        }
        // Non-swap clicks go straight here. A swap also reaches here when currentItem's m_41619_
        // is true, or when the hotbar stack is not the very same object (reference ==) as the held
        // one.
        super.m_150399_(slotId, dragType, clickTypeIn, player);
    }

    @Override
    public void addSlots(IInventoryContainer container) {
        int slot = 0;
        // Slots are filled row-major: slot index i*2+j goes to x 83+j*18, y 7+i*18. So handler
        // slot 5 (i=2, j=1) sits at (101, 43), and only handler slots 0–7 appear.
        for (int i = 0; i < 4; i++) { // 4 rows
            for (int j = 0; j < 2; j++) { // 2 columns
                this.m_38897_(new Minfluence_Slot(container.getHandler(), slot++, 83 + j * 18, 7 + i * 18));
            }
        }
    }

    @Override
    public void addPlayerInventoryAndHotbar(Inventory playerInventory, int currentItemIndex) {
        //main slot rows
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 9; x++) {
                // Player inventory indices 9–35 fill three rows of nine; x=0, y=2 gives index 27
                // at (8, 122).
                this.m_38897_(new Slot(playerInventory, x + y * 9 + 9, 8 + x * 18, 86 + y * 18));
            }
        }

        //hotbar
        for (int x = 0; x < 9; x++) {
            // Under screen ID 0, the hotbar slot at currentItemIndex gets an m_8010_ that returns
            // false for any player, matching the swap guard above. Other hotbar slots, and every
            // slot under another screen ID, are plain.
            if( x == currentItemIndex && container.getScreenID() == AbstractGui.ITEM_SCREEN_ID) {
                this.m_38897_(new Slot(playerInventory, x, 8 + x * 18, 144) {
                    @Override
                    public boolean m_8010_(Player player) {
                        return false;
                    }
                });
            }

            else {
                this.m_38897_(new Slot(playerInventory, x, 8 + x * 18, 144));
            }
        }
    }
}
