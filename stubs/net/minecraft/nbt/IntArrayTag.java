// Stand-in for Minecraft 1.20.1's net.minecraft.nbt.IntArrayTag: an NBT int array (how UUIDs are stored).
package net.minecraft.nbt;

import java.util.Arrays;

public class IntArrayTag implements Tag {
    private final int[] data;

    public IntArrayTag(int[] data) {
        this.data = data;
    }

    public int[] m_128648_() { return this.data; }

    @Override
    public byte m_7060_() { return 11; }

    @Override
    public IntArrayTag m_6426_() { return new IntArrayTag(this.data.clone()); }

    @Override
    public boolean equals(Object o) { return this == o || o instanceof IntArrayTag t && Arrays.equals(t.data, data); }

    @Override
    public int hashCode() { return Arrays.hashCode(this.data); }

    /**
     * Leaves spaces after commas, which Minecraft's SNBT form omits.
     */
    @Override
    public String toString() { return Arrays.toString(this.data).replace("[", "[I;"); }
}
