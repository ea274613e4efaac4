// Stand-in for Minecraft 1.20.1's com.mojang.math.Axis: rotations about the unit axes.
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
    Axis f_252436_ = rad -> new Quaternionf().rotationY(rad);

    Quaternionf m_252961_(float rad);

    default Quaternionf m_252977_(float degrees) {
        return this.m_252961_(degrees * ((float) Math.PI / 180F));
    }
}
