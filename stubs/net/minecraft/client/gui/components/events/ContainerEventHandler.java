// Stand-in for Minecraft 1.20.1's net.minecraft.client.gui.components.events.ContainerEventHandler: input defaults of a screen.
package net.minecraft.client.gui.components.events;

public interface ContainerEventHandler {
    /**
     * Always false here; Minecraft's default passes the click on to the child widgets.
     */
    default boolean m_6375_(double mouseX, double mouseY, int button) {
        return false;
    }

    default boolean m_6348_(double mouseX, double mouseY, int button) {
        return false;
    }

    default boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        return false;
    }

    default boolean m_6050_(double mouseX, double mouseY, double delta) {
        return false;
    }
}
