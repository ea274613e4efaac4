/*
 * Plain textured widget that draws its full W by H region at its own position, reading from U and
 * V with 256 and 256 as the last arguments.
 */
package net.Bellero.minfluence.guis.guiWidgets;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.resources.ResourceLocation;

public class GuiImage extends AbstractDrawableObject{
    public GuiImage (int X, int Y, int W, int H, ResourceLocation texturePointer)
    {
        super(X, Y, W, H, texturePointer);
    }

    public void draw(GuiGraphics pGuiGraphics, AbstractContainerScreen screen, int U, int V) {
        RenderSystem.setShaderTexture(0, TEXTURE_POINTER);
        pGuiGraphics.m_280163_(TEXTURE_POINTER, screen.getGuiLeft()+X, screen.getGuiTop()+Y, U, V, W, H, 256,256);
    }
}
