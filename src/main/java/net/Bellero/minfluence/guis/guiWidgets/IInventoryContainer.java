package net.Bellero.minfluence.guis.guiWidgets;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemStackHandler;

// What a menu needs from the thing it shows: an item handler for its slots, saved in the opening stack's tag
public interface IInventoryContainer
{
    ItemStackHandler getHandler();

    IItemHandlerModifiable getCombinedHandler();

    void loadAllData(CompoundTag compound);

    void saveItems(CompoundTag compound);

    void loadItems(CompoundTag compound);

    Level getLevel();

    BlockPos getPosition();

    /**
     * a byte, so at most 256 different screen ids
     */
    byte getScreenID();

    ItemStack getItemStack();

    /**
     * null is allowed; AbstractContainerMenu sets the menu's player in its constructor
     */
    void setUsingPlayer(@Nullable Player player);

    /**
     * a call with no ids picks the no-argument setDataChanged(), since Java prefers it over the
     * varargs form
     */
    void setDataChanged(byte... dataIds);

    void setDataChanged();
}
