// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.player.Inventory: 36 main slots (0-8 the hotbar),
// then 4 armor slots and the offhand, with the selected hotbar slot.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.Nameable;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container, Nameable {
    public final ItemStack[] items = new ItemStack[36], armor = new ItemStack[4], offhand = new ItemStack[1];
    private final List<ItemStack[]> compartments = List.of(items, armor, offhand);
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) {
        this.f_35978_ = player;
        for (ItemStack[] c : compartments) Arrays.fill(c, ItemStack.f_41583_);
    }

    public ItemStack m_36056_() { return f_35977_ >= 0 && f_35977_ < 9 ? items[f_35977_] : ItemStack.f_41583_; }

    private ItemStack[] compartment(int slot) {
        return slot < 36 ? items : slot < 40 ? armor : offhand;
    }

    private int local(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40; }

    @Override
    public ItemStack m_8020_(int slot) { return slot >= 0 && slot < 41 ? compartment(slot)[local(slot)] : ItemStack.f_41583_; }

    /**
     * There is no range check here, so a slot outside 0-40 throws. Minecraft's inventory ignores
     * such a slot.
     */
    @Override
    public void m_6836_(int slot, ItemStack stack) { compartment(slot)[local(slot)] = stack; }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        ItemStack stack = m_8020_(slot);
        if (stack.m_41619_() || amount <= 0) return ItemStack.f_41583_;
        ItemStack taken = stack.m_41620_(amount);
        if (stack.m_41619_()) m_6836_(slot, ItemStack.f_41583_);
        return taken;
    }

    @Override
    public Component m_7755_() { return Component.m_237115_("container.inventory"); }
}
