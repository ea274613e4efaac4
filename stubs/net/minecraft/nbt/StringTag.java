// Stand-in for Minecraft 1.20.1's net.minecraft.nbt.StringTag: an NBT string.
package net.minecraft.nbt;

import java.util.Objects;

public class StringTag implements Tag {
    private final String data;

    private StringTag(String data) {
        this.data = Objects.requireNonNull(data, "Null string not allowed");
    }

    public static StringTag m_129297_(String data) { return new StringTag(data); }

    @Override
    public byte m_7060_() { return 8; }

    @Override
    public StringTag m_6426_() { return this; }

    @Override
    public String m_7916_() { return this.data; }

    @Override
    public boolean equals(Object o) { return this == o || o instanceof StringTag s && s.data.equals(data); }

    @Override
    public int hashCode() { return this.data.hashCode(); }

    /**
     * Escapes only double quotes; Minecraft also escapes backslashes and may quote with single
     * quotes.
     */
    @Override
    public String toString() { return "\"" + this.data.replace("\"", "\\\"") + "\""; }
}
