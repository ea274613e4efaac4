/*
 * Base widget rectangle: fixed position, size and texture, drawn relative to the container
 * screen's GUI left and top corner. The scroll panes use the six-argument draw for fully visible
 * children and the eight-argument draw, with a cropped size, for children cut by the pane edge.
 */
package net.Bellero.minfluence.guis.guiWidgets;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.resources.ResourceLocation;

public class AbstractDrawableObject {
    /**
     * Offsets from the GUI corner; children of a scroll pane keep content coordinates here, which
     * the pane shifts by its scroll offset.
     */
    protected final int X;
    protected final int Y;
    protected final int W;
    protected final int H;


    protected final ResourceLocation TEXTURE_POINTER;

    public AbstractDrawableObject(int x, int y, int w, int h, ResourceLocation texturePointer)
    {
        X = x;
        Y = y;
        W = w;
        H = h;

        TEXTURE_POINTER = texturePointer;

    }



    public void draw(GuiGraphics pGuiGraphics, AbstractContainerScreen screen, int U, int V) {
        RenderSystem.setShaderTexture(0, TEXTURE_POINTER);
        pGuiGraphics.m_280163_(TEXTURE_POINTER, screen.getGuiLeft()+X, screen.getGuiTop()+Y, U, V, W, H, 256,256);
    }
    public void draw(GuiGraphics pGuiGraphics, AbstractContainerScreen screen, int U, int V, int Xalt, int Yalt, int Walt, int Halt) {
        RenderSystem.setShaderTexture(0, TEXTURE_POINTER);
        pGuiGraphics.m_280163_(TEXTURE_POINTER, screen.getGuiLeft()+Xalt, screen.getGuiTop()+Yalt, U, V, Walt, Halt, W, H);
    }
    public void draw(GuiGraphics pGuiGraphics, AbstractContainerScreen screen, int U, int V, int Xalt, int Yalt) {
        RenderSystem.setShaderTexture(0, TEXTURE_POINTER);
        pGuiGraphics.m_280163_(TEXTURE_POINTER, screen.getGuiLeft()+Xalt, screen.getGuiTop()+Yalt, U, V, W, H, W, H);
    }
}
