// Stand-in for Minecraft 1.20.1's net.minecraft.nbt.CompoundTag: named, typed NBT values with a deep copy.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import javax.annotation.Nullable;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags;

    public CompoundTag() {
        this(new HashMap<>());
    }

    private CompoundTag(Map<String, Tag> tags) {
        this.tags = tags;
    }

    @Override
    public byte m_7060_() { return 10; }

    public boolean m_128456_() { return this.tags.isEmpty(); }

    @Nullable
    public Tag m_128365_(String key, Tag value) { return this.tags.put(key, value); }

    public void m_128344_(String key, byte value) { this.tags.put(key, ByteTag.m_128266_(value)); }

    public void m_128376_(String key, short value) { this.tags.put(key, ShortTag.m_129258_(value)); }

    public void m_128405_(String key, int value) { this.tags.put(key, IntTag.m_128679_(value)); }

    public void m_128350_(String key, float value) { this.tags.put(key, FloatTag.m_128566_(value)); }

    public void m_128347_(String key, double value) { this.tags.put(key, DoubleTag.m_128500_(value)); }

    public void m_128359_(String key, String value) { this.tags.put(key, StringTag.m_129297_(value)); }

    public void m_128379_(String key, boolean value) { m_128344_(key, (byte) (value ? 1 : 0)); }

    public void m_128362_(String key, UUID value) { this.tags.put(key, NbtUtils.m_129226_(value)); }

    public boolean m_128403_(String key) {
        return this.tags.get(key) instanceof IntArrayTag t && t.m_128648_().length == 4;
    }

    public UUID m_128342_(String key) { return NbtUtils.m_129233_(this.tags.get(key)); }

    @Nullable
    public Tag m_128423_(String key) { return this.tags.get(key); }

    public byte m_128435_(String key) {
        Tag tag = this.tags.get(key);
        return tag == null ? 0 : tag.m_7060_();
    }

    public boolean m_128441_(String key) { return this.tags.containsKey(key); }

    public boolean m_128425_(String key, int type) {
        int id = m_128435_(key);
        return id == type || type == 99 && id >= 1 && id <= 6;
    }

    private NumericTag number(String key) {
        return m_128425_(key, 99) ? (NumericTag) this.tags.get(key) : IntTag.m_128679_(0);
    }

    public byte m_128445_(String key) { return number(key).m_7063_(); }

    public short m_128448_(String key) { return number(key).m_7053_(); }

    public int m_128451_(String key) { return number(key).m_7047_(); }

    public long m_128454_(String key) { return number(key).m_7046_(); }

    public float m_128457_(String key) { return number(key).m_7057_(); }

    public double m_128459_(String key) { return number(key).m_7061_(); }

    public boolean m_128471_(String key) { return m_128445_(key) != 0; }

    public String m_128461_(String key) { return m_128425_(key, 8) ? this.tags.get(key).m_7916_() : ""; }

    public CompoundTag m_128469_(String key) {
        return m_128425_(key, 10) ? (CompoundTag) this.tags.get(key) : new CompoundTag();
    }

    public ListTag m_128437_(String key, int type) {
        if (m_128435_(key) == 9) {
            ListTag list = (ListTag) this.tags.get(key);
            return !list.isEmpty() && list.m_7264_() != type ? new ListTag() : list;
        }
        return new ListTag();
    }

    @Override
    public CompoundTag m_6426_() {
        Map<String, Tag> copy = new HashMap<>();
        this.tags.forEach((key, tag) -> copy.put(key, tag.m_6426_()));
        return new CompoundTag(copy);
    }

    @Override
    public boolean equals(Object o) { return this == o || o instanceof CompoundTag c && c.tags.equals(this.tags); }

    @Override
    public int hashCode() { return this.tags.hashCode(); }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("{");
        // Keys come out in hash order and unquoted; Minecraft's SNBT sorts keys and quotes those
        // that need it.
        this.tags.forEach((key, tag) -> b.append(b.length() > 1 ? "," : "").append(key).append(':').append(tag));
        return b.append('}').toString();
    }
}
