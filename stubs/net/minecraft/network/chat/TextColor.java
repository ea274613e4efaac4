// Stand-in for Minecraft 1.20.1's net.minecraft.network.chat.TextColor: an RGB text colour.
package net.minecraft.network.chat;

import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;

public final class TextColor {
    private final int value;
    @Nullable private final String name;

    private TextColor(int value, @Nullable String name) {
        this.value = value;
        this.name = name;
    }

    public int m_131265_() { return this.value; }

    @Nullable
    public static TextColor m_131270_(ChatFormatting format) {
        Integer color = format.m_126665_();
        // Builds a new colour on each call where the game reuses one cached instance per format;
        // equals compares only the value.
        return format.m_126664_() && color != null ? new TextColor(color, format.name().toLowerCase()) : null;
    }

    @Nullable
    public static TextColor m_131268_(String text) {
        if (text.startsWith("#")) {
            try {
                return new TextColor(Integer.parseInt(text.substring(1), 16), null);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        for (ChatFormatting format : ChatFormatting.values())
            if (format.m_126664_() && format.name().toLowerCase().equals(text))
                return m_131270_(format);
        return null;
    }

    @Override
    public boolean equals(Object o) { return this == o || o instanceof TextColor c && c.value == value; }

    @Override
    public int hashCode() { return Integer.hashCode(this.value); }

    @Override
    public String toString() { return this.name != null ? this.name : String.format("#%06X", this.value); }
}
