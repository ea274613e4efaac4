// Stand-in for Minecraft 1.20.1's net.minecraft.nbt.ByteTag: an NBT byte.
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
    private final byte data;

    private ByteTag(byte data) {
        this.data = data;
    }

    /**
     * Allocates each time; Minecraft returns cached instances.
     */
    public static ByteTag m_128266_(byte data) { return new ByteTag(data); }

    @Override
    public byte m_7060_() { return 1; }

    @Override
    public Number m_8103_() { return this.data; }

    @Override
    public String toString() { return this.data + "b"; }
}
