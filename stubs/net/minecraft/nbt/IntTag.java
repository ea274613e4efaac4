// Stand-in for Minecraft 1.20.1's net.minecraft.nbt.IntTag: an NBT int.
package net.minecraft.nbt;

public class IntTag extends NumericTag {
    private final int data;

    private IntTag(int data) {
        this.data = data;
    }

    public static IntTag m_128679_(int data) { return new IntTag(data); }

    @Override
    public byte m_7060_() { return 3; }

    @Override
    public Number m_8103_() { return this.data; }
}
