// Stand-in for Minecraft 1.20.1's com.mojang.blaze3d.platform.Lighting: nothing is lit here; the calls do nothing.
package com.mojang.blaze3d.platform;

public class Lighting {
    public static void m_166384_() {
    }

    public static void m_84931_() {
    }
}
