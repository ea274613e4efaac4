// Stand-in for Minecraft 1.20.1's net.minecraft.nbt.ListTag: an NBT list whose elements share one type.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class ListTag extends CollectionTag<Tag> {
    private final List<Tag> list;
    private byte type;

    public ListTag() {
        this(new ArrayList<>(), (byte) 0);
    }

    private ListTag(List<Tag> list, byte type) {
        this.list = list;
        this.type = type;
    }

    @Override
    public byte m_7060_() { return 9; }

    public byte m_7264_() { return this.type; }

    /** The list takes the type of its first element and refuses any other (and END tags). */
    private void updateType(Tag tag) {
        if (tag.m_7060_() == 0 || this.type != 0 && this.type != tag.m_7060_())
            throw new UnsupportedOperationException("Trying to add tag of type " + tag.m_7060_() + " to list of " + this.type);
        this.type = tag.m_7060_();
    }

    @Override
    public Tag get(int index) { return this.list.get(index); }

    @Override
    public int size() { return this.list.size(); }

    @Override
    public Tag set(int index, Tag tag) {
        updateType(tag);
        return this.list.set(index, tag);
    }

    @Override
    public void add(int index, Tag tag) {
        updateType(tag);
        this.list.add(index, tag);
    }

    @Override
    public Tag remove(int index) {
        Tag old = this.list.remove(index);
        if (this.list.isEmpty())
            this.type = 0;
        return old;
    }

    public CompoundTag m_128728_(int index) {
        return index >= 0 && index < size() && get(index) instanceof CompoundTag c ? c : new CompoundTag();
    }

    @Override
    public ListTag m_6426_() {
        List<Tag> copy = new ArrayList<>();
        for (Tag tag : this.list)
            copy.add(tag.m_6426_());
        return new ListTag(copy, this.type);
    }

    /**
     * Separates elements with a comma and space; Minecraft's SNBT uses a bare comma.
     */
    @Override
    public String toString() { return this.list.toString(); }
}
