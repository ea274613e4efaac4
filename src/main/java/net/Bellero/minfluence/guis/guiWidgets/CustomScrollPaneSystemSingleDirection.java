/*
 * Scroll pane that moves along one axis only, chosen by isXDirection, by mouse wheel or by drag.
 * Children sit in content coordinates and are drawn shifted by minus the offsets: whole when
 * inside the window, cropped when crossing an edge, skipped otherwise. A press inside the pane
 * turns scrolling on and a press elsewhere turns it off. Wheel and drag move the offset only while
 * scrolling is on, but both re-run the clamp on every call.
 */
package net.Bellero.minfluence.guis.guiWidgets;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.resources.ResourceLocation;

// made for x and y directions.
public class CustomScrollPaneSystemSingleDirection extends AbstractDrawableObject {
    int offsetX = 0;
    int offsetY = 0;
    int maxScrollX = 0;
    int maxScrollY = 0;
    boolean scrolling = false;
    int steps = 0;
    float scrollIncrement = 0;
    /**
     * Picks which offset wheel and drag input moves: offsetX when true, offsetY when false.
     */
    boolean isXDirection;

    public ArrayList<AbstractDrawableObject> elements;


    public CustomScrollPaneSystemSingleDirection(int X, int Y, int W, int H, int maxScrollX, int maxScrollY, int steps, float scrollIncrement, boolean isXDirection, ResourceLocation texturePointer, ArrayList<AbstractDrawableObject> elements) {
        super(X, Y, W, H, texturePointer);
        this.maxScrollX = maxScrollX;
        this.maxScrollY = maxScrollY;
        this.steps = steps;
        this.scrollIncrement = scrollIncrement;
        this.elements = elements;
        this.isXDirection = isXDirection;
    }

    public boolean fullyWithinBounds(AbstractDrawableObject element)
    {
        // Inside means the child's whole rectangle lies between the offset and the offset plus
        // pane size on both axes.
        if (element.H+element.Y<=offsetY+this.H && element.Y>=offsetY && element.W+element.X<=offsetX+this.W && element.X>=offsetX)
            return true;
        return false;
    }

    public boolean partiallyWithinBounds(AbstractDrawableObject element)
    {
        // Any child with no overlap with the window is dropped here; the later tests then report
        // an edge the child straddles.
        if (element.X-offsetX>=W || element.X+element.W-offsetX<=0 || element.Y-offsetY>=H || element.Y+element.H-offsetY<=0)
            return false;
        if (element.X-offsetX<0 && element.X+element.W-offsetX>0)
            return true;
        if (element.Y-offsetY<0 && element.Y+element.H-offsetY>0)
            return true;
        if (element.X+element.W-offsetX>W && element.X-offsetX<W)
            return true;
        if (element.Y+element.H-offsetY>H && element.Y-offsetY<H)
            return true;
        return false;
    }


    public void drawPartiallyWithinBounds(AbstractDrawableObject element, GuiGraphics pGuiGraphics, AbstractContainerScreen screen, int U, int V)
    {

        int drawValX=element.W;
        int drawValY=element.H;
        int xpos=element.X-offsetX+X;
        int ypos=element.Y-offsetY+Y;

        // A child cut on the left keeps only what lies past the edge: with offsetX 50, child X 40
        // and W 30, it draws 20 wide at the pane's X with U 10.
        if (element.X-offsetX<0)
        {
            drawValX=element.X+element.W-offsetX;
            xpos=this.X;
            U=-(element.X-offsetX);
        }
        else if (element.X+element.W-offsetX>this.W)
            drawValX=this.W-element.X+offsetX;

        // Vertical cropping mirrors the horizontal one; a child hanging below the window is drawn
        // only H - (Y - offsetY) rows tall.
        if (element.Y-offsetY<0)
        {
            drawValY=element.Y+element.H-offsetY;
            ypos=this.Y;
            V=-(element.Y-offsetY);
        }
        else if (element.Y+element.H-offsetY>this.H)
            drawValY=this.H-element.Y+offsetY;


        element.draw(pGuiGraphics, screen, U, V, xpos, ypos, drawValX, drawValY);
    }

    @Override
    public void draw(GuiGraphics pGuiGraphics, AbstractContainerScreen screen, int U, int V) {
        RenderSystem.setShaderTexture(0, TEXTURE_POINTER);
        pGuiGraphics.m_280163_(TEXTURE_POINTER, screen.getGuiLeft()+X, screen.getGuiTop()+Y,
                U, V,
                W, H,
                W, H);
        for(AbstractDrawableObject element: elements)
        {
            // Whole children are drawn at their scrolled spot, using the pane's U and V.
            if (fullyWithinBounds(element))
                element.draw(pGuiGraphics, screen, U, V, element.X-offsetX+X, element.Y-offsetY+Y);
            else if (partiallyWithinBounds(element))
                drawPartiallyWithinBounds(element, pGuiGraphics, screen, U, V);
        }
    }


    private void applyScrollLimits()
    {
        if (maxScrollX<0)
            maxScrollX=maxScrollX/2;
        if (maxScrollY<0)
            maxScrollY=maxScrollY/2;
        // Offsets below zero return to zero, so content is never pulled past its top or left
        // start.
        if (offsetX<0)
            offsetX=0;
        if (offsetY<0)
            offsetY=0;
        if (offsetX>maxScrollX)
            offsetX=maxScrollX;
        if (offsetY>maxScrollY)
            offsetY=maxScrollY;
    }

    public boolean isMouseOver(AbstractContainerScreen screen, double pMouseX, double pMouseY)
    {
        pMouseX-=screen.getGuiLeft();
        pMouseY-=screen.getGuiTop();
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

    public boolean mouseScrolled(double pMouseX, double pMouseY, double pDelta) {
        if (scrolling) {
            if (pDelta!=0)
            {
                // A positive delta lowers the offset: scrollIncrement 8 with delta 1 takes 20 to
                // 12; the cast truncates.
                if (this.isXDirection)
                    offsetX= (int) (offsetX+ (-pDelta*scrollIncrement));
                else
                    offsetY= (int) (offsetY+ (-pDelta*scrollIncrement));
                applyScrollLimits();
                return true;
            }
            applyScrollLimits();
            return false;
        }
        applyScrollLimits();
        return false;
    }



    public boolean mouseDragged(double pMouseX, double pMouseY, int pButton, double pDragX, double pDragY) {
        if (scrolling)
        {
            // Only the chosen axis follows the drag; movement along the other axis is ignored.
            if (this.isXDirection)
                offsetX= (int) (offsetX + pDragX);
            else
                offsetY= (int) (offsetY + pDragY);
            applyScrollLimits();
            return true;

        }
        // Returns false unless there was a prior press inside the pane, though the offsets are
        // still clamped.
        applyScrollLimits();
        return false;
    }




}
