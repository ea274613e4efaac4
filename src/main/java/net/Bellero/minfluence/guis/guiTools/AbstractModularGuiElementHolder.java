/*
 * Holds a screen's tabs as lists of drawable elements and draws or queries them by tab index.
 * GuiTabConstructor.build hands its own list to the constructor. Within a tab, buttons are counted
 * in the order they appear among all elements, and that count is what selectedButton refers to.
 */
package net.Bellero.minfluence.guis.guiTools;

import java.util.ArrayList;

import net.Bellero.minfluence.guis.guiWidgets.AbstractDrawableObject;
import net.Bellero.minfluence.guis.guiWidgets.GuiImageButton;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

// The tabs of a screen, each a list of elements drawn in the order they were added
public class AbstractModularGuiElementHolder
{
    /**
     * Kept as passed, without copying, so later changes to the caller's list show up here.
     */
    protected final ArrayList<ArrayList<AbstractDrawableObject>> tabs;

    public AbstractModularGuiElementHolder(ArrayList<ArrayList<AbstractDrawableObject>> tabs)
    {
        this.tabs = tabs;
    }

    public ArrayList<AbstractDrawableObject> getTabElements(int tab)
    {
        // An index outside the tab list makes ArrayList.get throw IndexOutOfBoundsException.
        return tabs.get(tab);
    }

    public ArrayList<GuiImageButton> getButtonsInTab(int tab)
    {
        // A new list on each call, holding only the GuiImageButton elements in their added order.
        ArrayList<GuiImageButton> buttons = new ArrayList<>();
        for (AbstractDrawableObject element : getTabElements(tab))
        {
            if (element instanceof GuiImageButton button)
                buttons.add(button);
        }
        return buttons;
    }

    public void renderTab(int tab, GuiGraphics graphics, AbstractContainerScreen screen, int U, int V)
    {
        for (AbstractDrawableObject element : getTabElements(tab))
            element.draw(graphics, screen, U, V);
    }

    //buttons are drawn in the given mode (2 = grows while hovered), the selected one gets the selected texture on top
    public void renderTabWithSelectedButton(int tab, GuiGraphics graphics, AbstractContainerScreen screen, int U, int V, int mode, int mouseX, int mouseY, int selectedButton)
    {
        // Counts buttons only. For elements [label, buttonA, image, buttonB], a selectedButton of
        // 1 highlights buttonB. A negative value, or one past the last button, highlights none.
        int buttonIndex = 0;
        for (AbstractDrawableObject element : getTabElements(tab))
        {
            if (element instanceof GuiImageButton button)
            {
                button.draw(graphics, screen, U, V, mouseX, mouseY, mode);
                if (buttonIndex == selectedButton)
                    button.draw(graphics, screen, U, V, mouseX, mouseY, 3);
                buttonIndex++;
            }
            else element.draw(graphics, screen, U, V);
        }
    }

    public void renderButtonToolTipsInATab(int tab, GuiGraphics graphics, Font font, AbstractContainerScreen screen, int mouseX, int mouseY)
    {
        // limitOne defaults to false.
        renderButtonToolTipsInATab(tab, graphics, font, screen, mouseX, mouseY, false);
    }

    //with limitOne only the first hovered button shows its tool tip
    public void renderButtonToolTipsInATab(int tab, GuiGraphics graphics, Font font, AbstractContainerScreen screen, int mouseX, int mouseY, boolean limitOne)
    {
        for (GuiImageButton button : getButtonsInTab(tab))
        {
            // The loop ends at the first button whose call returns true, so later buttons draw no
            // tool tip.
            if (button.renderToolTipIfInButton(graphics, font, screen, mouseX, mouseY, limitOne))
                return;
        }
    }
}
