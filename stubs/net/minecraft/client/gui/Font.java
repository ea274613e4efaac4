// Stand-in for Minecraft 1.20.1's net.minecraft.client.gui.Font: text metrics only (6 pixels a character).
package net.minecraft.client.gui;

public class Font {
    public int width(String text) {
        return text == null ? 0 : text.length() * 6;
    }
}
