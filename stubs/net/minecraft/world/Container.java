// Stand-in for Minecraft 1.20.1's net.minecraft.world.Container: numbered item slots.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    ItemStack m_8020_(int slot);

    ItemStack m_7407_(int slot, int amount);

    void m_6836_(int slot, ItemStack stack);

    default int m_6893_() { return 64; }

    /**
     * Empty here; setChanged is abstract in the game's Container.
     */
    default void m_6596_() {}
}
