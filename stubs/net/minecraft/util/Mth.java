// Stand-in for Minecraft 1.20.1's net.minecraft.util.Mth: only what Minfluence and the host use.
package net.minecraft.util;

public class Mth {
    public static int m_14107_(double value) {
        return (int) Math.floor(value);
    }

    public static double m_14139_(double delta, double start, double end) {
        return start + delta * (end - start);
    }
}
