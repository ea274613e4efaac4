/*
 * Draws a square image cut from an 8×8 region of a 64×64 texture, optionally flipped vertically,
 * at a position relative to the container screen. The overloads differ only in whether the stored
 * or a caller-given position and size are used.
 */
package net.Bellero.minfluence.guis.guiWidgets;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.resources.ResourceLocation;

public class GuiImagePlayerHead extends AbstractDrawableObject {

    public GuiImagePlayerHead(int X, int Y, int size, ResourceLocation texture)
    {
        super(X, Y, size, size, texture);
    }

    public void draw(GuiGraphics graphics, AbstractContainerScreen screen, boolean pUpsideDown)
    {
        // Upright drawing reads rows 8 to 16; the flipped case starts at row 16 with height −8,
        // reading the same rows in reverse so the image appears upside down.
        int vOffset = 8 + (pUpsideDown ? 8 : 0);
        int vHeight = 8 * (pUpsideDown ? -1 : 1);
        RenderSystem.setShaderTexture(0, TEXTURE_POINTER);
        // The 8×8 source region starting at u 8 is stretched to the W×H size, which the
        // constructor sets from size.
        graphics.m_280411_(TEXTURE_POINTER, screen.getGuiLeft() + X, screen.getGuiTop() + Y, W, H, 8f, vOffset, 8, vHeight, 64, 64);
    }

    public void draw(GuiGraphics graphics, AbstractContainerScreen screen, boolean pUpsideDown, int Xalt, int Yalt, int Walt, int Halt)
    {
        int vOffset = 8 + (pUpsideDown ? 8 : 0);
        int vHeight = 8 * (pUpsideDown ? -1 : 1);
        RenderSystem.setShaderTexture(0, TEXTURE_POINTER);
        // The caller's Walt×Halt replaces the stored size, so the same 8×8 region can be stretched
        // to any rectangle.
        graphics.m_280411_(TEXTURE_POINTER, screen.getGuiLeft() + Xalt, screen.getGuiTop() + Yalt, Walt, Halt, 8f, vOffset, 8, vHeight, 64, 64);
    }

    public void draw(GuiGraphics graphics, AbstractContainerScreen screen, boolean pUpsideDown, int Xalt, int Yalt)
    {
        int vOffset = 8 + (pUpsideDown ? 8 : 0);
        int vHeight = 8 * (pUpsideDown ? -1 : 1);
        RenderSystem.setShaderTexture(0, TEXTURE_POINTER);
        graphics.m_280411_(TEXTURE_POINTER, screen.getGuiLeft() + Xalt, screen.getGuiTop() + Yalt, W, H, 8f, vOffset, 8, vHeight, 64, 64);
    }
}
