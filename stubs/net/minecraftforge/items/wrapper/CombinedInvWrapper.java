// Stand-in for Forge 1.20.1's net.minecraftforge.items.wrapper.CombinedInvWrapper: several handlers seen as one, slots in order.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public class CombinedInvWrapper implements IItemHandlerModifiable {
    protected final IItemHandlerModifiable[] itemHandler;
    protected final int[] baseIndex;
    protected final int slotCount;

    public CombinedInvWrapper(IItemHandlerModifiable... itemHandler) {
        this.itemHandler = itemHandler;
        this.baseIndex = new int[itemHandler.length];
        int index = 0;
        for (int i = 0; i < itemHandler.length; i++) {
            index += itemHandler[i].getSlots();
            baseIndex[i] = index;
        }
        this.slotCount = index;
    }

    // which handler holds the slot, or -1
    protected int getIndexForSlot(int slot) {
        if (slot < 0) return -1;
        for (int i = 0; i < baseIndex.length; i++) if (slot < baseIndex[i]) return i;
        return -1;
    }

    protected int getSlotFromIndex(int slot, int index) {
        return index <= 0 || index >= baseIndex.length ? slot : slot - baseIndex[index - 1];
    }

    @Override
    public int getSlots() {
        return slotCount;
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        int i = getIndexForSlot(slot);
        return i < 0 ? ItemStack.f_41583_ : itemHandler[i].getStackInSlot(getSlotFromIndex(slot, i));
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        int i = getIndexForSlot(slot);
        return i < 0 ? ItemStack.f_41583_ : itemHandler[i].extractItem(getSlotFromIndex(slot, i), amount, simulate);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        int i = getIndexForSlot(slot);
        if (i >= 0) itemHandler[i].setStackInSlot(getSlotFromIndex(slot, i), stack);
    }

    @Override
    public int getSlotLimit(int slot) {
        int i = getIndexForSlot(slot);
        return i < 0 ? 0 : itemHandler[i].getSlotLimit(getSlotFromIndex(slot, i));
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        int i = getIndexForSlot(slot);
        return i >= 0 && itemHandler[i].isItemValid(getSlotFromIndex(slot, i), stack);
    }
}
