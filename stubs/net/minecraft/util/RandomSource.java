// Stand-in for Minecraft 1.20.1's net.minecraft.util.RandomSource: a random source over java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216327_() {
        return new Random()::nextFloat;
    }

    float m_188501_();
}
