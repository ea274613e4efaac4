/*
 * A plain Item whose getOffset returns zeros on all three axes.
 */
package net.Bellero.minfluence.item;

import net.minecraft.world.item.Item;

public class shiftVanity extends Item
{

    public shiftVanity(Properties pProperties) {
        super(pProperties);
    }

    public double[] getOffset()
    {
        // Builds a new array on each call, so a caller that changes it affects no other caller.
        return new double[]{0, 0, 0};
    }


}
