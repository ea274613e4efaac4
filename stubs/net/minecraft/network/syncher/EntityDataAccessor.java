// Stand-in for Minecraft 1.20.1's net.minecraft.network.syncher.EntityDataAccessor: an id and kind of synced value.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
    private final int id;

    /**
     * Drops the serializer, which the game's accessor keeps.
     */
    public EntityDataAccessor(int id, EntityDataSerializer<T> serializer) {
        this.id = id;
    }

    public int m_135015_() { return this.id; }

    @Override
    public boolean equals(Object o) { return this == o || o instanceof EntityDataAccessor<?> a && a.id == id; }

    @Override
    public int hashCode() { return this.id; }

    @Override
    public String toString() { return "<entity data: " + this.id + ">"; }
}
