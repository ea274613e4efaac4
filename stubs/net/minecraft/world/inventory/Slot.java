// Stand-in for Minecraft 1.20.1's net.minecraft.world.inventory.Slot: one container slot shown in a menu at (x, y).
package net.minecraft.world.inventory;

import java.util.Optional;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int slot;
    public final Container f_40218_;
    public int f_40219_;
    public final int f_40220_, f_40221_;

    public Slot(Container container, int slot, int x, int y) {
        this.f_40218_ = container;
        this.slot = slot;
        this.f_40220_ = x;
        this.f_40221_ = y;
    }

    public ItemStack m_7993_() { return f_40218_.m_8020_(slot); }

    public boolean m_6657_() { return !m_7993_().m_41619_(); }

    public void m_5852_(ItemStack stack) {
        f_40218_.m_6836_(slot, stack);
        m_6654_();
    }

    public void m_6654_() { f_40218_.m_6596_(); }

    public int m_6641_() { return f_40218_.m_6893_(); }

    public int m_5866_(ItemStack stack) { return Math.min(m_6641_(), stack.m_41741_()); }

    public ItemStack m_6201_(int amount) { return f_40218_.m_7407_(slot, amount); }

    public boolean m_5857_(ItemStack stack) { return true; }

    public boolean m_8010_(Player player) { return true; }

    public boolean m_6659_() { return true; }

    public void m_142406_(Player player, ItemStack stack) { m_6654_(); }

    /** Puts up to {@code max} of the stack into this slot; returns what is left of it. */
    public ItemStack m_150656_(ItemStack stack, int max) {
        if (stack.m_41619_() || !m_5857_(stack)) return stack;
        ItemStack current = m_7993_();
        int n = Math.min(Math.min(max, stack.m_41613_()), m_5866_(stack) - current.m_41613_());
        if (n <= 0) return stack;
        if (current.m_41619_()) m_5852_(stack.m_41620_(n));
        else if (ItemStack.m_150942_(current, stack)) {
            stack.m_41774_(n);
            current.m_41769_(n);
            m_5852_(current);
        }
        return stack;
    }

    public Optional<ItemStack> m_150641_(int count, int max, Player player) {
        // Only mayPickup gates removal here; Minecraft's tryRemove also refuses a partial take
        // from a slot the player may not modify.
        if (!m_8010_(player)) return Optional.empty();
        ItemStack taken = m_6201_(Math.min(count, max));
        return taken.m_41619_() ? Optional.empty() : Optional.of(taken);
    }
}
