package net.Bellero.minfluence.item.custom.vanityItems;

import net.Bellero.minfluence.item.shiftVanity;

public class midnightpriest extends shiftVanity{
    public midnightpriest(Properties pProperties) {
        super(pProperties);
    }

    /**
     * Only y moves, up by 0.35; the array order is x, y, z.
     */
    @Override
    public double[] getOffset()
    {
        //x y and z offset for the mis
        return new double[] {0.0,0.35,0.0};
    }

}
