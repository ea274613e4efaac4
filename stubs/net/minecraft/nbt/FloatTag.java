// Stand-in for Minecraft 1.20.1's net.minecraft.nbt.FloatTag: an NBT float.
package net.minecraft.nbt;

public class FloatTag extends NumericTag {
    private final float data;

    private FloatTag(float data) {
        this.data = data;
    }

    public static FloatTag m_128566_(float data) { return new FloatTag(data); }

    @Override
    public byte m_7060_() { return 5; }

    @Override
    public Number m_8103_() { return this.data; }

    @Override
    public String toString() { return this.data + "f"; }
}
