// Stand-in for Minecraft 1.20.1's net.minecraft.world.inventory.AbstractContainerMenu: slots, the carried stack and
// the game's click handling (pick up / place / swap / quick move / clone).
package net.minecraft.world.inventory;

import javax.annotation.Nullable;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    @Nullable private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.f_41583_;

    /**
     * The containerId is ignored in this stub, while Minecraft's menu keeps it in its containerId
     * field.
     */
    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
    }

    public MenuType<?> m_6772_() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    public Slot m_38853_(int index) { return f_38839_.get(index); }

    /**
     * Does nothing in this stub; Minecraft's slotsChanged calls broadcastChanges.
     */
    public void m_6199_(Container container) {}

    public abstract ItemStack m_7648_(Player player, int index);

    public abstract boolean m_6875_(Player player);

    public ItemStack m_142621_() { return carried; }

    public void m_142503_(ItemStack stack) { carried = stack; }

    /**
     * QUICK_CRAFT and PICKUP_ALL clicks do nothing in this stub, unlike Minecraft, which handles
     * drag splitting and double-click collecting.
     */
    public void m_150399_(int slotId, int button, ClickType type, Player player) {
        Inventory inventory = player.m_150109_();
        if ((type == ClickType.PICKUP || type == ClickType.QUICK_MOVE) && (button == 0 || button == 1)) {
            // A click outside the window discards the carried stack, or one item of it, here;
            // Minecraft drops it into the world from the player.
            if (slotId == -999) {
                if (!carried.m_41619_()) {
                    if (button == 0) carried = ItemStack.f_41583_;
                    else carried.m_41774_(1);
                }
            } else if (slotId >= 0 && type == ClickType.QUICK_MOVE) {
                Slot slot = f_38839_.get(slotId);
                if (!slot.m_8010_(player)) return;
                ItemStack moved = m_7648_(player, slotId);
                while (!moved.m_41619_() && ItemStack.m_41656_(slot.m_7993_(), moved)) moved = m_7648_(player, slotId);
            } else if (slotId >= 0) {
                Slot slot = f_38839_.get(slotId);
                ItemStack inSlot = slot.m_7993_();
                if (inSlot.m_41619_()) {
                    if (!carried.m_41619_()) carried = slot.m_150656_(carried, button == 0 ? carried.m_41613_() : 1);
                } else if (slot.m_8010_(player)) {
                    if (carried.m_41619_()) {
                        int n = button == 0 ? inSlot.m_41613_() : (inSlot.m_41613_() + 1) / 2;
                        slot.m_150641_(n, Integer.MAX_VALUE, player).ifPresent(taken -> {
                            carried = taken;
                            slot.m_142406_(player, taken);
                        });
                    } else if (slot.m_5857_(carried)) {
                        if (ItemStack.m_150942_(inSlot, carried)) carried = slot.m_150656_(carried, button == 0 ? carried.m_41613_() : 1);
                        else if (carried.m_41613_() <= slot.m_5866_(carried)) {
                            slot.m_5852_(carried);
                            carried = inSlot;
                        }
                    } else if (ItemStack.m_150942_(inSlot, carried)) {
                        slot.m_150641_(inSlot.m_41613_(), carried.m_41741_() - carried.m_41613_(), player).ifPresent(taken -> {
                            carried.m_41769_(taken.m_41613_());
                            slot.m_142406_(player, taken);
                        });
                    }
                }
                slot.m_6654_();
            }
        } else if (type == ClickType.SWAP && slotId >= 0) {
            Slot slot = f_38839_.get(slotId);
            ItemStack hotbar = inventory.m_8020_(button), inSlot = slot.m_7993_();
            if (hotbar.m_41619_() && !inSlot.m_41619_()) {
                if (slot.m_8010_(player)) {
                    inventory.m_6836_(button, inSlot);
                    slot.m_5852_(ItemStack.f_41583_);
                    slot.m_142406_(player, inSlot);
                }
            } else if (!hotbar.m_41619_() && inSlot.m_41619_()) {
                if (slot.m_5857_(hotbar)) {
                    if (hotbar.m_41613_() > slot.m_5866_(hotbar)) slot.m_5852_(hotbar.m_41620_(slot.m_5866_(hotbar)));
                    else {
                        inventory.m_6836_(button, ItemStack.f_41583_);
                        slot.m_5852_(hotbar);
                    }
                }
            } else if (!hotbar.m_41619_() && slot.m_8010_(player) && slot.m_5857_(hotbar) && hotbar.m_41613_() <= slot.m_5866_(hotbar)) {
                inventory.m_6836_(button, inSlot);
                slot.m_5852_(hotbar);
                slot.m_142406_(player, inSlot);
            }
        } else if (type == ClickType.CLONE && player.m_7500_() && carried.m_41619_() && slotId >= 0) {
            Slot slot = f_38839_.get(slotId);
            if (slot.m_6657_()) {
                carried = slot.m_7993_().m_41777_();
                carried.m_41764_(carried.m_41741_());
            }
        } else if (type == ClickType.THROW && carried.m_41619_() && slotId >= 0) {
            Slot slot = f_38839_.get(slotId);
            // The taken items are simply lost here, whereas Minecraft throws them into the world
            // from the player.
            if (slot.m_6657_() && slot.m_8010_(player)) slot.m_150641_(button == 0 ? 1 : slot.m_7993_().m_41613_(), Integer.MAX_VALUE, player);
        }
    }
}
