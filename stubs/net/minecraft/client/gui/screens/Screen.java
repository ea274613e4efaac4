// Stand-in for Minecraft 1.20.1's net.minecraft.client.gui.screens.Screen: size, font, init, render, input, closing.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.network.chat.Component;

public abstract class Screen implements ContainerEventHandler {
    /** What hasShiftDown answers; a test sets it instead of holding the key. */
    public static boolean shiftDown;
    protected final Component title;
    public int f_96543_;
    public int f_96544_;
    protected Minecraft minecraft;
    protected Font f_96547_;

    protected Screen(Component title) {
        this.title = title;
    }

    public static boolean m_96638_() {
        return shiftDown;
    }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.f_96547_ = minecraft.font;
        this.f_96543_ = width;
        this.f_96544_ = height;
        this.m_7856_();
    }

    protected void m_7856_() {
    }

    /**
     * Empty here; Minecraft draws the screen's widgets.
     */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    }

    public void m_280273_(GuiGraphics graphics) {
        graphics.fillGradient(0, 0, this.f_96543_, this.f_96544_, -1072689136, -804253680);
    }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Escape always closes here; Minecraft also asks shouldCloseOnEsc and handles focus keys
        // such as Tab.
        if (keyCode == 256) {
            this.m_7379_();
            return true;
        }
        return false;
    }

    public void m_7379_() {
        this.minecraft.m_91152_(null);
    }

    public void removed() {
    }
}
