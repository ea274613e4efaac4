/*
 * A chained builder for a scroll pane: start(), addElement for each element, then build(). The
 * private constructor forces creation through start().
 */
package net.Bellero.minfluence.guis.guiTools;

import java.util.ArrayList;

import net.Bellero.minfluence.guis.guiWidgets.AbstractDrawableObject;

// Collects the elements of a scroll pane in the order they are added
public class ScrollPaneConstructor
{
    private final ArrayList<AbstractDrawableObject> elements = new ArrayList<>();

    private ScrollPaneConstructor()
    {
    }

    public static ScrollPaneConstructor start()
    {
        return new ScrollPaneConstructor();
    }

    public ScrollPaneConstructor addElement(AbstractDrawableObject element)
    {
        elements.add(element);
        return this;
    }

    public ArrayList<AbstractDrawableObject> build()
    {
        // Hands out the internal list itself, so elements added after build still show up in the
        // returned list.
        return elements;
    }
}
