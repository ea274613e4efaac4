/*
 * Draws a textured button inside a container screen and tests whether the mouse is over it, with
 * every position measured from the screen's left and top edges. Each button holds a default, a
 * hover and a selected texture, plus a second "alternate" rectangle. The mode-2 draw calls the
 * special inButton, which moves timeHovered up or down by 0.05 per call. It then places and sizes
 * the hover texture using the fraction timeHovered / maxTime between the base and alternate
 * rectangles, and sets extended. The three-argument inButton and the tooltip checks read extended
 * to choose a rectangle, so their result depends on which draw mode ran last.
 */
package net.Bellero.minfluence.guis.guiWidgets;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class GuiImageButton extends AbstractDrawableObject {

    /**
     * An empty string means no tooltip: the conditional tooltip methods draw nothing while it is
     * empty.
     */
    protected String toolTip;
    protected final ResourceLocation HOVER_TEXTURE;
    protected final ResourceLocation SELECTED_TEXTURE;

    /**
     * Alternate rectangle used by the hover animation; constructors without explicit alternates
     * copy X, Y, W and H, so the hover draw then covers the same area at every stage.
     */
    protected final int Xalt;
    protected final int Yalt;
    protected final int Walt;
    protected final int Halt;
    /**
     * Set true by a mode-2 draw and false by mode 1 or 3; the selected/default draws leave it
     * alone; it decides which rectangle the three-argument inButton tests.
     */
    protected boolean extended = false;

    /**
     * Length of the hover animation in timer units; with the 0.05 step per inButton(special) call,
     * the default 2.0 needs 40 hovering calls to go from 0 to full.
     */
    protected final double maxTime;
    /**
     * Progress of the hover animation, held between 0 and maxTime by the bounds checks in
     * inButton(special).
     */
    protected double timeHovered = 0d;


    public GuiImageButton(int X, int Y, int W, int H, ResourceLocation defaulttexture)
    {
        super(X, Y, W, H, defaulttexture);
        toolTip = "";
        // Without distinct textures, hover and selected both show the default image.
        HOVER_TEXTURE = defaulttexture;
        SELECTED_TEXTURE = defaulttexture;
        Xalt = X;
        Yalt = Y;
        Walt = W;
        Halt = H;
        maxTime = 2d;
    }

    public GuiImageButton(int X, int Y, int W, int H, ResourceLocation defaulttexture, String toolTip)
    {
        super(X, Y, W, H, defaulttexture);
        this.toolTip = toolTip;
        HOVER_TEXTURE = defaulttexture;
        SELECTED_TEXTURE = defaulttexture;
        Xalt = X;
        Yalt = Y;
        Walt = W;
        Halt = H;
        maxTime = 2d;
    }

    //mode 1 = secondary texture is the hover texture, otherwise it is the selected texture
    public GuiImageButton(int X, int Y, int W, int H, ResourceLocation defaulttexture, ResourceLocation secondaryTexture, int mode)
    {
        super(X, Y, W, H, defaulttexture);
        toolTip = "";
        // Any mode other than 1, such as 0 or 2, makes the secondary texture the selected one.
        if (mode == 1) {
            HOVER_TEXTURE = secondaryTexture;
            SELECTED_TEXTURE = defaulttexture;
        }
        else {
            HOVER_TEXTURE = defaulttexture;
            SELECTED_TEXTURE = secondaryTexture;
        }
        Xalt = X;
        Yalt = Y;
        Walt = W;
        Halt = H;
        maxTime = 2d;
    }

    public GuiImageButton(int X, int Y, int W, int H, ResourceLocation defaulttexture, ResourceLocation secondaryTexture, String toolTip, int mode)
    {
        super(X, Y, W, H, defaulttexture);
        this.toolTip = toolTip;
        if (mode == 1) {
            HOVER_TEXTURE = secondaryTexture;
            SELECTED_TEXTURE = defaulttexture;
        }
        else {
            HOVER_TEXTURE = defaulttexture;
            SELECTED_TEXTURE = secondaryTexture;
        }
        Xalt = X;
        Yalt = Y;
        Walt = W;
        Halt = H;
        maxTime = 2d;
    }

    public GuiImageButton(int X, int Y, int W, int H, ResourceLocation defaulttexture, ResourceLocation hoverTexture, ResourceLocation selectedTexture)
    {
        super(X, Y, W, H, defaulttexture);
        toolTip = "";
        HOVER_TEXTURE = hoverTexture;
        SELECTED_TEXTURE = selectedTexture;
        Xalt = X;
        Yalt = Y;
        Walt = W;
        Halt = H;
        maxTime = 2d;
    }

    public GuiImageButton(int X, int Y, int W, int H, ResourceLocation defaulttexture, ResourceLocation hoverTexture, ResourceLocation selectedTexture, String toolTip)
    {
        super(X, Y, W, H, defaulttexture);
        this.toolTip = toolTip;
        HOVER_TEXTURE = hoverTexture;
        SELECTED_TEXTURE = selectedTexture;
        Xalt = X;
        Yalt = Y;
        Walt = W;
        Halt = H;
        maxTime = 2d;
    }

    /**
     * Only constructors that take explicit alternate geometry and a custom maxTime; the float
     * maxTime is widened to double.
     */
    public GuiImageButton(int X, int Y, int W, int H, int Xalt, int Yalt, int Walt, int Halt, ResourceLocation defaulttexture, ResourceLocation hoverTexture, ResourceLocation selectedTexture, float maxTime)
    {
        super(X, Y, W, H, defaulttexture);
        toolTip = "";
        HOVER_TEXTURE = hoverTexture;
        SELECTED_TEXTURE = selectedTexture;
        this.Xalt = Xalt;
        this.Yalt = Yalt;
        this.Walt = Walt;
        this.Halt = Halt;
        this.maxTime = maxTime;
    }

    public GuiImageButton(int X, int Y, int W, int H, int Xalt, int Yalt, int Walt, int Halt, ResourceLocation defaulttexture, ResourceLocation hoverTexture, ResourceLocation selectedTexture, String toolTip, float maxTime)
    {
        super(X, Y, W, H, defaulttexture);
        this.toolTip = toolTip;
        HOVER_TEXTURE = hoverTexture;
        SELECTED_TEXTURE = selectedTexture;
        this.Xalt = Xalt;
        this.Yalt = Yalt;
        this.Walt = Walt;
        this.Halt = Halt;
        this.maxTime = maxTime;
    }

    @Override
    public void draw(GuiGraphics graphics, AbstractContainerScreen screen, int U, int V)
    {
        // Only this overload sets the shader and resets the shader colour to opaque white; the
        // other draw methods bind a texture and otherwise use whatever render state is current.
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE_POINTER);
        // Draws at the button's offset from the screen's top-left corner, with U, V as the source
        // offset and W, H passed both as the drawn size and as the texture size.
        graphics.m_280163_(TEXTURE_POINTER, screen.getGuiLeft() + X, screen.getGuiTop() + Y, U, V, W, H, W, H);
    }

    /**
     * Mode 1 draws the default texture, 2 the animated hover texture and 3 the selected texture;
     * any other value draws nothing and leaves extended unchanged.
     */
    public void draw(GuiGraphics graphics, AbstractContainerScreen screen, int U, int V, int mousePosX, int mousePosY, int mode)
    {
        if (mode == 1) {
            RenderSystem.setShaderTexture(0, TEXTURE_POINTER);
            extended = false;
            graphics.m_280163_(TEXTURE_POINTER, screen.getGuiLeft() + X, screen.getGuiTop() + Y, U, V, W, H, W, H);
        }
        else if (mode == 2)
        {
            // called for its side effect of advancing or rewinding the hover timer
            if (!inButton(screen,mousePosX,mousePosY,true))
            {

            }
            RenderSystem.setShaderTexture(0, HOVER_TEXTURE);
            // The fraction timeHovered / maxTime is the animation progress, e.g. 1.0 of 2.0 gives
            // 0.5; each position and size is blended between its base value and its alternate by
            // that fraction and truncated to int when drawn.
            double Xult = Mth.m_14139_(timeHovered / maxTime, X, Xalt);
            double Yult = Mth.m_14139_(timeHovered / maxTime, Y, Yalt);
            double Wult = Mth.m_14139_(timeHovered / maxTime, W, Walt);
            double Hult = Mth.m_14139_(timeHovered / maxTime, H, Halt);
            // The alternate size Walt×Halt is passed where the other modes pass W and H.
            graphics.m_280163_(HOVER_TEXTURE, (int)(screen.getGuiLeft() + Xult), (int)(screen.getGuiTop() + Yult), U, V, (int)Wult, (int)Hult, Walt, Halt);
            // Set after drawing so later inButton and tooltip checks use the alternate rectangle.
            extended = true;
        }
        else if (mode == 3)
        {
            RenderSystem.setShaderTexture(0, SELECTED_TEXTURE);
            extended = false;
            graphics.m_280163_(SELECTED_TEXTURE, screen.getGuiLeft() + X, screen.getGuiTop() + Y, U, V, W, H, W, H);
        }
    }
    
    /**
     * Mode 1 draws at the caller's Xalt, Yalt offset. Mode 2 ignores those parameters and reads
     * the fields through this.Xalt and this.Yalt. There is no mode-3 branch, so mode 3 draws
     * nothing here.
     */
    public void draw(GuiGraphics graphics, AbstractContainerScreen screen, int U, int V, int mousePosX, int mousePosY, int mode, int Xalt, int Yalt)
    {
        if (mode == 1) {
            RenderSystem.setShaderTexture(0, TEXTURE_POINTER);
            extended = false;
            graphics.m_280163_(TEXTURE_POINTER, screen.getGuiLeft() + Xalt, screen.getGuiTop() + Yalt, U, V, W, H, W, H);
        }
        else if (mode == 2)
        {
            // called for its side effect of advancing or rewinding the hover timer
            if (!inButton(screen,mousePosX,mousePosY,true))
            {

            }
            RenderSystem.setShaderTexture(0, HOVER_TEXTURE);
            double Xult = Mth.m_14139_(timeHovered / maxTime, X, this.Xalt);
            double Yult = Mth.m_14139_(timeHovered / maxTime, Y, this.Yalt);
            double Wult = Mth.m_14139_(timeHovered / maxTime, W, Walt);
            double Hult = Mth.m_14139_(timeHovered / maxTime, H, Halt);
            graphics.m_280163_(HOVER_TEXTURE, (int)(screen.getGuiLeft() + Xult), (int)(screen.getGuiTop() + Yult), U, V, (int)Wult, (int)Hult, Walt, Halt);
            extended = true;
        }
    }

    /**
     * The parameters Xalt, Yalt, Walt and Halt hide the fields. Mode 1 draws at the given offset,
     * scaled to Walt×Halt. Mode 2 takes its positions from this.Xalt and this.Yalt, but takes its
     * target size and texture size from the Walt and Halt parameters.
     */
    public void draw(GuiGraphics graphics, AbstractContainerScreen screen, int U, int V, int mousePosX, int mousePosY, int mode, int Xalt, int Yalt, int Walt, int Halt)
    {
        if (mode == 1) {
            RenderSystem.setShaderTexture(0, TEXTURE_POINTER);
            extended = false;
            graphics.m_280163_(TEXTURE_POINTER, screen.getGuiLeft() + Xalt, screen.getGuiTop() + Yalt, U, V, Walt, Halt, W, H);
        }
        else if (mode == 2)
        {
            // called for its side effect of advancing or rewinding the hover timer
            if (!inButton(screen,mousePosX,mousePosY,true))
            {

            }
            RenderSystem.setShaderTexture(0, HOVER_TEXTURE);
            double Xult = Mth.m_14139_(timeHovered / maxTime, X, this.Xalt);
            double Yult = Mth.m_14139_(timeHovered / maxTime, Y, this.Yalt);
            double Wult = Mth.m_14139_(timeHovered / maxTime, W, Walt);
            double Hult = Mth.m_14139_(timeHovered / maxTime, H, Halt);
            graphics.m_280163_(HOVER_TEXTURE, (int)(screen.getGuiLeft() + Xult), (int)(screen.getGuiTop() + Yult), U, V, (int)Wult, (int)Hult, Walt, Halt);
            extended = true;
        }
    }

    /**
     * Hit test against a W×H box at a caller-supplied offset; edges are inclusive, so with Xalt 10
     * and W 16 any screen-relative mouseX from 10 to 26 counts.
     */
    public boolean inButton(AbstractContainerScreen screen, int mouseX, int mouseY, int Xalt, int Yalt) {
        // Converts window coordinates to screen-relative ones so they can be compared with the
        // stored offsets.
        mouseX -= screen.getGuiLeft();
        mouseY -= screen.getGuiTop();
        return (Xalt <= mouseX && mouseX <= Xalt + W &&
                Yalt <= mouseY && mouseY <= Yalt + H);
    }

    /**
     * Tests a fixed box from X to X+9 inclusive that spans rows −6 to 3 relative to the screen
     * top, so it reaches above the screen's top edge; the parameter X hides the field.
     */
    public boolean inButton(AbstractContainerScreen screen, int mouseX, int mouseY, int X) {
        mouseX -= screen.getGuiLeft();
        mouseY -= screen.getGuiTop();
        return (X <= mouseX && mouseX <= X + 9 &&
                -6 <= mouseY && mouseY <= 3);
    }

    /**
     * With special true, the test uses the alternate rectangle and also steps the hover timer:
     * +0.05 while the mouse is inside and −0.05 while it is outside, each step taken only if it
     * keeps the timer within 0..maxTime. With special false, it only tests the base rectangle and
     * changes nothing.
     */
    public boolean inButton(AbstractContainerScreen screen, int mouseX, int mouseY, boolean special) {
        mouseX -= screen.getGuiLeft();
        mouseY -= screen.getGuiTop();
        if (special) {
            if (Xalt <= mouseX && mouseX <= Xalt + Walt &&
            Yalt <= mouseY && mouseY <= Yalt + Halt)
            {
                // A step that would pass maxTime is skipped rather than clamped, so the timer can
                // stop slightly below maxTime.
                if (timeHovered + .05d <= maxTime) {
                    timeHovered+=.05d;
                }
                return true;
            }
            else if(timeHovered - .05d >= 0d)
            {
                timeHovered-=.05d;
            }
            return false;
        }
        else {
            if (X <= mouseX && mouseX <= X + W &&
                Y <= mouseY && mouseY <= Y + H) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Picks the alternate rectangle when the last draw was the mode-2 hover draw and the base
     * rectangle otherwise; it never changes the hover timer.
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
     * Draws the tooltip at the mouse when the text is non-empty and the mouse is over the button;
     * returns true only if it drew and limitOne is set, which lets a loop over buttons stop after
     * the first drawn tooltip.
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

    /**
     * With useAlt, the hover test uses a W×H box at the given Xalt, Yalt; otherwise it uses the
     * extended-aware test; the return value follows the same rule as the six-argument version.
     */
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
     * The same check without a result, so several buttons can each draw a tooltip in one pass.
     */
    public void renderToolTipIfInButton(GuiGraphics graphics, Font font, AbstractContainerScreen screen, int mouseX, int mouseY)
    {
        if (!toolTip.isEmpty()) {
            if (inButton(screen, mouseX, mouseY)) {
                graphics.m_280557_(font, Component.m_237113_(toolTip), mouseX, mouseY);
            }
        }
    }

    /**
     * Draws the tooltip text with no emptiness or hit check.
     */
    public void forceRenderToolTip(GuiGraphics graphics, Font font, AbstractContainerScreen screen, int mouseX, int mouseY)
    {
        graphics.m_280557_(font, Component.m_237113_(toolTip), mouseX, mouseY);
    }

    /**
     * Draws the selected or default texture at a caller-supplied offset, scaled to Walt×Halt with
     * W, H as the texture size; extended and the hover timer stay untouched.
     */
    public void draw(GuiGraphics graphics, AbstractContainerScreen screen, int U, int V, int Xalt, int Yalt, int Walt, int Halt, boolean selected)
    {
        if (selected)
        {
            RenderSystem.setShaderTexture(0, SELECTED_TEXTURE);
            graphics.m_280163_(SELECTED_TEXTURE, screen.getGuiLeft() + Xalt, screen.getGuiTop() + Yalt, U, V, Walt, Halt, W, H);
        }
        else {
            RenderSystem.setShaderTexture(0, TEXTURE_POINTER);
            graphics.m_280163_(TEXTURE_POINTER, screen.getGuiLeft() + Xalt, screen.getGuiTop() + Yalt, U, V, Walt, Halt, W, H);
        }
    }

    /**
     * Same as the previous overload, but at the stored W×H size.
     */
    public void draw(GuiGraphics graphics, AbstractContainerScreen screen, int U, int V, int Xalt, int Yalt, boolean selected)
    {
        if (selected)
        {
            RenderSystem.setShaderTexture(0, SELECTED_TEXTURE);
            graphics.m_280163_(SELECTED_TEXTURE, screen.getGuiLeft() + Xalt, screen.getGuiTop() + Yalt, U, V, W, H, W, H);
        }
        else {
            RenderSystem.setShaderTexture(0, TEXTURE_POINTER);
            graphics.m_280163_(TEXTURE_POINTER, screen.getGuiLeft() + Xalt, screen.getGuiTop() + Yalt, U, V, W, H, W, H);
        }
    }
    
}
