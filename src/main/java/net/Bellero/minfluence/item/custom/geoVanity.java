/*
 * An abstract Item subclass that only passes its properties on to Item.
 */
package net.Bellero.minfluence.item.custom;

import net.minecraft.world.item.Item;

public abstract class geoVanity extends Item
{
    public geoVanity(Properties pProperties) {
        super(pProperties);
    }
}
