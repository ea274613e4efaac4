// Stand-in for Minecraft 1.20.1's net.minecraft.core.Vec3i: an immutable integer position.
package net.minecraft.core;

public class Vec3i implements Comparable<Vec3i> {
    private final int x;
    private final int y;
    private final int z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int m_123341_() { return this.x; }

    public int m_123342_() { return this.y; }

    public int m_123343_() { return this.z; }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof Vec3i v && v.x == x && v.y == y && v.z == z;
    }

    @Override
    public int hashCode() { return (this.y + this.z * 31) * 31 + this.x; }

    @Override
    public int compareTo(Vec3i o) {
        return this.y != o.y ? this.y - o.y : this.z != o.z ? this.z - o.z : this.x - o.x;
    }

    @Override
    public String toString() { return getClass().getSimpleName() + "{x=" + x + ", y=" + y + ", z=" + z + "}"; }
}
