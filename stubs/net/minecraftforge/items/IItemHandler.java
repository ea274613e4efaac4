// Stand-in for Forge 1.20.1's net.minecraftforge.items.IItemHandler: an inventory of slots.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

/**
 * No insertItem here, unlike Forge's IItemHandler.
 */
public interface IItemHandler {
    int getSlots();

    ItemStack getStackInSlot(int slot);

    ItemStack extractItem(int slot, int amount, boolean simulate);

    int getSlotLimit(int slot);

    boolean isItemValid(int slot, ItemStack stack);
}
