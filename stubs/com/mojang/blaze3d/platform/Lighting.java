// Stand-in for Minecraft 1.20.1's com.mojang.blaze3d.platform.Lighting: records the last lighting set up.
package com.mojang.blaze3d.platform;

public class Lighting {
    public static String current = "";

    public static void m_166384_() {
        current = "entityInInventory";
    }

    public static void m_84931_() {
        current = "3DItems";
    }
}
