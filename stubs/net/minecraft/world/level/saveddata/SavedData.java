// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.saveddata.SavedData: world data saved under a name.
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
    public abstract CompoundTag m_7176_(CompoundTag tag);

    /**
     * Marks nothing, unlike the game's.
     */
    public void m_77762_() {}
}
