// Stand-in for Minecraft 1.20.1's net.minecraft.network.chat.Component: styled text with siblings. Translatable
// text shows its key, as the game does when no translation is loaded.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, false);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, true);
    }

    Style m_7383_();

    List<Component> m_7360_();

    /** The text this component stands for, without its siblings. */
    String text();

    default String getString() {
        StringBuilder b = new StringBuilder(text());
        for (Component sibling : m_7360_())
            b.append(sibling.getString());
        return b.toString();
    }
}
