/*
 * Scroll pane of per-player choice buttons and player-head images that records one aggression
 * value per player. The constructor fills in NEUTRAL for listed players missing from the map, and
 * a click inside the pane stores the value of each declaration button under the cursor for that
 * button's player. Drawing then reads the same map: a button whose value matches its player's
 * stored value is drawn with state 2, others with 1, and heads are drawn plain.
 * getPlayeraggressionList exposes that live map, so the caller sees each choice as it is made.
 */
package net.Bellero.minfluence.guis.guiWidgets;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import net.Bellero.minfluence.savedData.Aggression;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.resources.ResourceLocation;

public class CustomScrollPaneSystemSingleDirectionDeclaration extends CustomScrollPaneSystemSingleDirection {
    public CustomScrollPaneSystemSingleDirectionDeclaration(int X, int Y, int W, int H, int maxScrollX, int maxScrollY,
                                                            int steps, float scrollIncrement, boolean isXDirection,
                                                            ResourceLocation texturePointer,
                                                            ArrayList<AbstractDrawableObject> elements,
                                                            ArrayList<UUID> playerList,
                                                            HashMap<UUID, Aggression> playerAggressionList) {
        // The fields below have initializers, but Java runs them right after this super call and
        // before the assignments that follow, so the object ends up holding the caller's own list
        // and map.
        super(X, Y, W, H, maxScrollX, maxScrollY, steps, scrollIncrement, isXDirection, texturePointer, elements);
        this.playerList = playerList;
        this.playeraggressionList = playerAggressionList;
        // After this loop every listed player has an entry, so the lookups in draw return a value
        // for them; entries already present are kept.
        for (UUID player : playerList)
        {
            if (!this.playeraggressionList.containsKey(player))
                this.playeraggressionList.put(player, Aggression.NEUTRAL);
        }
    }
    ArrayList<UUID> playerList = new ArrayList<>();
    HashMap<UUID, Aggression> playeraggressionList = new HashMap<>();

    public HashMap<UUID, Aggression> getPlayeraggressionList() {
        return this.playeraggressionList;
    }

    @Override
    public boolean mouseClicked(AbstractContainerScreen screen, double pMouseX, double pMouseY) {
        if (isMouseOver(screen, pMouseX, pMouseY))
        {
            for (AbstractDrawableObject drawn : this.elements)
            {
                if (drawn instanceof GuiImageButtonDeclaration button)
                {
                    // The button's position is passed after scrolling, relative to the GUI corner,
                    // and the mouse is cast to int. When several hit buttons share a player, the
                    // last one in list order wins.
                    if (button.inButton(screen, (int) pMouseX, (int) pMouseY, button.X-this.offsetX+this.X, button.Y-this.offsetY+this.Y))
                    {
                        this.playeraggressionList.put(button.getPlayerUUID(), button.getAggressionValue());
                    }
                }
            }
            // A hit inside the pane also enables scrolling, whether or not a button was pressed.
            scrolling = true;
            return true;
        }
        scrolling = false;
        return false;
    }

    public void renderToolTips(GuiGraphics pGuiGraphics, Font pFont, int pMouseX, int pMouseY, AbstractContainerScreen screen)
    {
        if (isMouseOver(screen, pMouseX, pMouseY))
        {
            for (AbstractDrawableObject drawn : this.elements)
            {
                if (drawn instanceof GuiImageButton button)
                {
                    // Only GuiImageButton children are checked, and the search ends at the first
                    // one that returns true.
                    if (button.renderToolTipIfInButton(pGuiGraphics, pFont, screen, pMouseX, pMouseY, true,  button.X-this.offsetX+this.X, button.Y-this.offsetY+this.Y, true))
                    {
                        return;
                    }
                }
            }
        }
    }

    @Override
    public boolean fullyWithinBounds(AbstractDrawableObject element)
    {
        if (element.H+element.Y<=offsetY+this.H && element.Y>=offsetY && element.W+element.X<=offsetX+this.W && element.X>=offsetX)
            return true;
        return false;
    }

    @Override
    public boolean partiallyWithinBounds(AbstractDrawableObject element)
    {
        // True when the child spans across the line of the window's left, top, right or bottom
        // edge.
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


    @Override
    public void drawPartiallyWithinBounds(AbstractDrawableObject element, GuiGraphics pGuiGraphics, AbstractContainerScreen screen, int U, int V)
    {

        int drawValX=element.W;
        int drawValY=element.H;
        int xpos=element.X-offsetX+X;
        int ypos=element.Y-offsetY+Y;

        if (element.X-offsetX<0)
        {
            drawValX=element.X+element.W-offsetX;
            xpos=this.X;
            U=-(element.X-offsetX);
        }
        else if (element.X+element.W-offsetX>this.W)
            drawValX=this.W-element.X+offsetX;

        if (element.Y-offsetY<0)
        {
            drawValY=element.Y+element.H-offsetY;
            ypos=this.Y;
            V=-(element.Y-offsetY);
        }
        else if (element.Y+element.H-offsetY>this.H)
            drawValY=this.H-element.Y+offsetY;

        // Only declaration buttons and player heads are drawn; other child types are skipped here
        // and in draw.
        if (element instanceof GuiImageButtonDeclaration button)
        {
            // Compared with ==; a player with no entry yields null, so that button draws with
            // state 1.
            if (this.playeraggressionList.get(button.getPlayerUUID()) == button.getAggressionValue())
            {
                button.draw(pGuiGraphics, screen, U, V, xpos, ypos, drawValX, drawValY, 2);
            }
            else
                button.draw(pGuiGraphics, screen, U, V, xpos, ypos, drawValX, drawValY, 1);
        }
        else if (element instanceof GuiImagePlayerHead headDisplay)
        {
            headDisplay.draw(pGuiGraphics, screen, false, xpos, ypos, drawValX, drawValY);
        }
    }

    @Override
    public void draw(GuiGraphics pGuiGraphics, AbstractContainerScreen screen, int U, int V) {
        RenderSystem.setShaderTexture(0, TEXTURE_POINTER);
        // The background's source offset moves with the scroll offsets, and the last two arguments
        // are 16 rather than the W and H the other panes pass.
        pGuiGraphics.m_280163_(TEXTURE_POINTER, screen.getGuiLeft()+X, screen.getGuiTop()+Y,
                U+offsetX, V+offsetY,
                W, H,
                16, 16);
        for(AbstractDrawableObject element: elements)
        {
            if (fullyWithinBounds(element))
            {
                // Same selection rule as the cropped path, but drawn at full size at the scrolled
                // position.
                if (element instanceof GuiImageButtonDeclaration button)
                {
                    if (this.playeraggressionList.get(button.getPlayerUUID()) == button.getAggressionValue())
                    {
                        button.draw(pGuiGraphics, screen, U, V, element.X-offsetX+X, element.Y-offsetY+Y, 2);
                    }
                    else
                        button.draw(pGuiGraphics, screen, U, V, element.X-offsetX+X, element.Y-offsetY+Y, 1);
                }
                else if (element instanceof GuiImagePlayerHead headDisplay)
                {
                    headDisplay.draw(pGuiGraphics, screen, false, element.X-offsetX+X, element.Y-offsetY+Y);
                }

            }
            else if (partiallyWithinBounds(element))
                drawPartiallyWithinBounds(element, pGuiGraphics, screen, U, V);
        }
    }
}
