/*
 * Vertical slider thumb whose pixel offset, scrollDistance, changes by wheel or drag and stays
 * within 0 and maxScroll. A press inside the bar sets the scrolling flag and any other press
 * clears it, so mouseScrolled and mouseDragged only act after a press on the bar.
 */
package net.Bellero.minfluence.guis.guiWidgets;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.resources.ResourceLocation;

public class CustomScrollBarSystem extends AbstractDrawableObject {
    int scrollDistance = 0;
    boolean scrolling = false;
    int maxScroll = 0;
    int steps = 0;
    float scrollIncrement = 0;
    int barHeight = 0;

    private final ResourceLocation SLIDER_TEXTURE;


    public CustomScrollBarSystem(int X, int Y, int W, int H, int maxScroll, int steps, float scrollIncrement, int barHeight, ResourceLocation texturePointer, ResourceLocation sliderTexturePointer) {
        super(X, Y, W, H, texturePointer);
        this.maxScroll = maxScroll;
        this.steps = steps;
        this.scrollIncrement = scrollIncrement;
        this.barHeight = barHeight;
        SLIDER_TEXTURE = sliderTexturePointer;
    }


    @Override
    public void draw(GuiGraphics pGuiGraphics, AbstractContainerScreen screen, int U, int V) {
        RenderSystem.setShaderTexture(0, TEXTURE_POINTER);

        // Only the thumb is painted, barHeight tall and lowered by scrollDistance from Y.
        RenderSystem.setShaderTexture(0, SLIDER_TEXTURE);
        pGuiGraphics.m_280163_(SLIDER_TEXTURE, screen.getGuiLeft()+X, screen.getGuiTop()+Y+scrollDistance, U, V, W, barHeight, 256,256);
    }


    private int getMaxScroll()
    {
        return this.maxScroll;
    }

    private void applyScrollLimits()
    {
        int max=getMaxScroll();
        if (max<0)
            max=max/2;
        if (scrollDistance<0)
            scrollDistance=0;
        if (scrollDistance>max)
            scrollDistance=max;
    }

    public boolean mouseScrolled(double pMouseX, double pMouseY, double pDelta) {
        if (scrolling) {
            if (pDelta!=0)
            {
                // A positive delta lowers the distance: scrollIncrement 5 with delta 1 subtracts
                // 5, and from 0 the clamp keeps it at 0; the cast drops fractions.
                scrollDistance= (int) (scrollDistance+ (-pDelta*scrollIncrement));
                applyScrollLimits();
                return true;
            }
            return false;
        }
        return false;
    }

    public boolean isMouseOver(AbstractContainerScreen screen, double pMouseX, double pMouseY)
    {
        pMouseX-=screen.getGuiLeft();
        pMouseY-=screen.getGuiTop();
        // The mouse is made GUI-relative first; both edges count, so a point exactly at X+W is
        // inside.
        return (X<=pMouseX && pMouseX<=X+W && Y<=pMouseY && pMouseY<=Y+H);
    }

    public boolean mouseClicked(AbstractContainerScreen screen, double pMouseX, double pMouseY) {
        if (isMouseOver(screen, pMouseX, pMouseY))
        {
            scrolling = true;
            return true;
        }
        scrolling = false;
        return false;
    }

    public boolean mouseReleased(AbstractContainerScreen screen, double pMouseX, double pMouseY) {
        if (isMouseOver(screen, pMouseX, pMouseY))
        {
            scrolling = true;
            return true;
        }
        scrolling = false;
        return false;
    }


    public boolean mouseDragged(double pMouseX, double pMouseY, int pButton, double pDragX, double pDragY) {
        if (scrolling) {
            // This local shadows the field and is the thumb's travel; getMaxScroll still reads the
            // field. With H 100, barHeight 20 and maxScroll 160, a 10-pixel drag gives moved 0.125
            // and adds 20.
            int maxScroll=H-barHeight;
            double moved = pDragY/maxScroll;
            scrollDistance= (int) (scrollDistance+(getMaxScroll()*moved));
            applyScrollLimits();
            return true;
        }
        return false;
    }
}
