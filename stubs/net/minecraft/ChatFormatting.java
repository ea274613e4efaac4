// Stand-in for Minecraft 1.20.1's net.minecraft.ChatFormatting: the formatting codes with their colours.
package net.minecraft;

import javax.annotation.Nullable;

public enum ChatFormatting {
    BLACK('0', 0), DARK_BLUE('1', 170), DARK_GREEN('2', 43520), DARK_AQUA('3', 43690), DARK_RED('4', 11141120),
    DARK_PURPLE('5', 11141290), GOLD('6', 16755200), GRAY('7', 11184810), DARK_GRAY('8', 5592405), BLUE('9', 5592575),
    GREEN('a', 5635925), AQUA('b', 5636095), RED('c', 16733525), LIGHT_PURPLE('d', 16733695), YELLOW('e', 16777045),
    WHITE('f', 16777215), OBFUSCATED('k', true), BOLD('l', true), STRIKETHROUGH('m', true), UNDERLINE('n', true),
    ITALIC('o', true), RESET('r', -1);

    private final char code;
    private final boolean isFormat;
    @Nullable private final Integer color;

    ChatFormatting(char code, int color) {
        this.code = code;
        this.isFormat = false;
        this.color = color < 0 ? null : color;
    }

    ChatFormatting(char code, boolean isFormat) {
        this.code = code;
        this.isFormat = isFormat;
        this.color = null;
    }

    public boolean m_126664_() { return !this.isFormat && this != RESET; }

    @Nullable
    public Integer m_126665_() { return this.color; }

    @Override
    public String toString() { return "\u00a7" + this.code; }
}
