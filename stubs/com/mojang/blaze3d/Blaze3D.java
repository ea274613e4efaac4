// Stand-in for Minecraft 1.20.1's com.mojang.blaze3d.Blaze3D: the render clock (settable by the host instead of GLFW's).
package com.mojang.blaze3d;

public class Blaze3D {
    private static double time;

    public static double getTime() {
        return time;
    }

    public static void setTime(double seconds) {
        time = seconds;
    }
}
