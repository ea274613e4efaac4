/*
 * Extends the image button with a player UUID, a name and an Aggression value, which callers read
 * back through getters. It draws either the default or a selected texture at a caller-given
 * offset. It redeclares the parent's tooltip, selected-texture, alternate-geometry, extended and
 * timer fields, so its own methods read these copies while inherited parent methods such as
 * inButton(special) read the parent's. Several of its draw and inButton methods share the parent's
 * parameter types and therefore override them, so calls made through a GuiImageButton reference
 * reach this class's versions.
 */
package net.Bellero.minfluence.guis.guiWidgets;

import java.util.UUID;

import net.Bellero.minfluence.savedData.Aggression;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiImageButtonDeclaration extends GuiImageButton {

    /**
     * Hides the parent's toolTip, which stays empty because the constructor uses the five-argument
     * super call; only this copy holds the text.
     */
    protected String toolTip;
    protected final ResourceLocation SELECTED_TEXTURE;

    protected final int Xalt;
    protected final int Yalt;
    protected final int Walt;
    protected final int Halt;
    protected boolean extended = false;

    protected final double maxTime;
    protected double timeHovered = 0d;
    protected UUID playerUUID;
    protected String playerName;
    protected Aggression aggressionValue;


    public GuiImageButtonDeclaration(int X, int Y, int W, int H, ResourceLocation defaulttexture, ResourceLocation secondaryTexture, String toolTip, UUID playerUUID, String playerName, Aggression aggressionValue)
    {
        // The parent receives only the default texture, so its hover and selected textures both
        // equal it; the secondary texture goes into this class's SELECTED_TEXTURE.
        super(X, Y, W, H, defaulttexture);
        this.toolTip = toolTip;
        SELECTED_TEXTURE = secondaryTexture;
        Xalt = X;
        Yalt = Y;
        Walt = W;
        Halt = H;
        // This copy of maxTime is 0; the parent's copy keeps its default of 2.0.
        maxTime = 0d;
        this.playerName = playerName;
        this.playerUUID = playerUUID;
        this.aggressionValue = aggressionValue;
    }

    public UUID getPlayerUUID() {
        return playerUUID;
    }

    public Aggression getAggressionValue()
    {
        return aggressionValue;
    }

    public String getPlayerName()
    {
        return playerName;
    }


    /**
     * Has the same parameter types as the parent's draw(U, V, mousePosX, mousePosY, mode, Xalt,
     * Yalt), so it overrides that method and reads the arguments as U, V, Xalt, Yalt, Walt, Halt,
     * mode. Mode 1 draws the default texture and any other value draws the selected one, without
     * binding a shader texture first.
     */
    public void draw(GuiGraphics graphics, AbstractContainerScreen screen, int U, int V, int Xalt, int Yalt, int Walt, int Halt, int mode)
    {
        if (mode == 1) {
            graphics.m_280163_(TEXTURE_POINTER, screen.getGuiLeft() + Xalt, screen.getGuiTop() + Yalt, U, V, Walt, Halt, W, H);
        }
        else {
            graphics.m_280163_(SELECTED_TEXTURE, screen.getGuiLeft() + Xalt, screen.getGuiTop() + Yalt, U, V, Walt, Halt, W, H);
        }
    }

    /**
     * Overrides the parent's draw(U, V, mousePosX, mousePosY, mode) by signature: the fifth and
     * sixth ints become a draw offset rather than the mouse position, and neither the hover timer
     * nor extended is updated.
     */
    public void draw(GuiGraphics graphics, AbstractContainerScreen screen, int U, int V, int Xalt, int Yalt, int mode)
    {
        if (mode == 1) {
            graphics.m_280163_(TEXTURE_POINTER, screen.getGuiLeft() + Xalt, screen.getGuiTop() + Yalt, U, V, W, H, W, H);
        }
        else {
            graphics.m_280163_(SELECTED_TEXTURE, screen.getGuiLeft() + Xalt, screen.getGuiTop() + Yalt, U, V, W, H, W, H);
        }
    }
    /**
     * Overrides the parent's version by signature; the test is the same inclusive W×H box.
     */
    public boolean inButton(AbstractContainerScreen screen, int mouseX, int mouseY, int Xalt, int Yalt) {
        mouseX -= screen.getGuiLeft();
        mouseY -= screen.getGuiTop();
        return (Xalt <= mouseX && mouseX <= Xalt + W &&
                Yalt <= mouseY && mouseY <= Yalt + H);
    }

    public boolean inButton(AbstractContainerScreen screen, int mouseX, int mouseY, int X) {
        mouseX -= screen.getGuiLeft();
        mouseY -= screen.getGuiTop();
        return (X <= mouseX && mouseX <= X + 9 &&
                -6 <= mouseY && mouseY <= 3);
    }

    /**
     * Reads this class's extended, Xalt, Yalt, Walt and Halt rather than the parent's same-named
     * fields.
     */
    public boolean inButton(AbstractContainerScreen screen, int mouseX, int mouseY) {
        mouseX -= screen.getGuiLeft();
        mouseY -= screen.getGuiTop();
        if (extended)
        {
            return (Xalt <= mouseX && mouseX <= Xalt + Walt &&
                    Yalt <= mouseY && mouseY <= Yalt + Halt);
        }
        else {
            return (X <= mouseX && mouseX <= X + W &&
                    Y <= mouseY && mouseY <= Y + H);
        }
    }

    /**
     * Overrides the parent's version so the emptiness check and the drawn text use this class's
     * toolTip.
     */
    public boolean renderToolTipIfInButton(GuiGraphics graphics, Font font, AbstractContainerScreen screen, int mouseX, int mouseY, boolean limitOne)
    {
        if (!toolTip.isEmpty()) {
            if (inButton(screen, mouseX, mouseY)) {
                graphics.m_280557_(font, Component.m_237113_(toolTip), mouseX, mouseY);
                if (limitOne) {
                    return true;
                }
            } else {
                return false;
            }
        }
        return false;
    }

    public boolean renderToolTipIfInButton(GuiGraphics graphics, Font font, AbstractContainerScreen screen, int mouseX, int mouseY, boolean limitOne, int Xalt, int Yalt, boolean useAlt)
    {
        if (!toolTip.isEmpty()) {
            if (useAlt)
            {
                if (inButton(screen, mouseX, mouseY, Xalt, Yalt)) {
                    graphics.m_280557_(font, Component.m_237113_(toolTip), mouseX, mouseY);
                    if (limitOne) {
                        return true;
                    }
                } else {
                    return false;
                }
            }
            else {
                if (inButton(screen, mouseX, mouseY)) {
                    graphics.m_280557_(font, Component.m_237113_(toolTip), mouseX, mouseY);
                    if (limitOne) {
                        return true;
                    }
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * The same check without a result; it too reads this class's toolTip.
     */
    public void renderToolTipIfInButton(GuiGraphics graphics, Font font, AbstractContainerScreen screen, int mouseX, int mouseY)
    {
        if (!toolTip.isEmpty()) {
            if (inButton(screen, mouseX, mouseY)) {
                graphics.m_280557_(font, Component.m_237113_(toolTip), mouseX, mouseY);
            }
        }
    }

    public void forceRenderToolTip(GuiGraphics graphics, Font font, AbstractContainerScreen screen, int mouseX, int mouseY)
    {
        graphics.m_280557_(font, Component.m_237113_(toolTip), mouseX, mouseY);
    }

    /**
     * Overrides the parent's selected/default draw but does not bind the shader texture first.
     */
    public void draw(GuiGraphics graphics, AbstractContainerScreen screen, int U, int V, int Xalt, int Yalt, int Walt, int Halt, boolean selected)
    {
        if (selected)
        {
            graphics.m_280163_(SELECTED_TEXTURE, screen.getGuiLeft() + Xalt, screen.getGuiTop() + Yalt, U, V, Walt, Halt, W, H);
        }
        else {
            graphics.m_280163_(TEXTURE_POINTER, screen.getGuiLeft() + Xalt, screen.getGuiTop() + Yalt, U, V, Walt, Halt, W, H);
        }
    }

    public void draw(GuiGraphics graphics, AbstractContainerScreen screen, int U, int V, int Xalt, int Yalt, boolean selected)
    {
        if (selected)
        {
            graphics.m_280163_(SELECTED_TEXTURE, screen.getGuiLeft() + Xalt, screen.getGuiTop() + Yalt, U, V, W, H, W, H);
        }
        else {
            graphics.m_280163_(TEXTURE_POINTER, screen.getGuiLeft() + Xalt, screen.getGuiTop() + Yalt, U, V, W, H, W, H);
        }
    }
    
}
