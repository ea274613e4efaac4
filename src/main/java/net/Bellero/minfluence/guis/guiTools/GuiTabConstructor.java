package net.Bellero.minfluence.guis.guiTools;

import java.util.ArrayList;

import net.Bellero.minfluence.guis.guiWidgets.AbstractDrawableObject;

// Builds the tabs of a screen: start(), then newTab() and the elements of that tab, then build()
public class GuiTabConstructor
{
    /**
     * build() hands over this same list, so elements added after build() also change the built
     * holder
     */
    private final ArrayList<ArrayList<AbstractDrawableObject>> tabs = new ArrayList<>();

    /**
     * instances only come from start()
     */
    private GuiTabConstructor()
    {
    }

    public static GuiTabConstructor start()
    {
        return new GuiTabConstructor();
    }

    public GuiTabConstructor newTab()
    {
        tabs.add(new ArrayList<>());
        return this;
    }

    //adds the element to the last tab
    public GuiTabConstructor addElement(AbstractDrawableObject element)
    {
        // an element added before any newTab() goes into a tab made for it, which becomes tab 0
        if (tabs.isEmpty())
            newTab();
        tabs.get(tabs.size() - 1).add(element);
        return this;
    }

    public AbstractModularGuiElementHolder build()
    {
        return new AbstractModularGuiElementHolder(tabs);
    }
}
