// Stand-in for Minecraft 1.20.1's net.minecraft.network.chat.MutableComponent: a component whose style and siblings change.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    @Override
    public Style m_7383_() { return this.style; }

    @Override
    public List<Component> m_7360_() { return this.siblings; }

    @Override
    public String text() { return this.text; }

    public MutableComponent m_6270_(Style style) {
        this.style = style;
        return this;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        return m_6270_(this.style.m_131157_(format));
    }

    public MutableComponent m_7220_(Component sibling) {
        this.siblings.add(sibling);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof MutableComponent c && c.text.equals(text) && c.translatable == translatable
                && c.style.equals(style) && c.siblings.equals(siblings);
    }

    /**
     * Leaves style out of the hash, which the game includes; components equal by equals still
     * share a hash.
     */
    @Override
    public int hashCode() { return text.hashCode() * 31 + siblings.hashCode(); }

    @Override
    public String toString() { return (translatable ? "translation{key='" : "literal{") + text + (translatable ? "'}" : "}") + ", style=" + style; }
}
