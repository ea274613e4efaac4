// Stand-in for GeckoLib 4's software.bernie.geckolib.util.RenderUtils: the render clock in ticks.
package software.bernie.geckolib.util;

import com.mojang.blaze3d.Blaze3D;

public final class RenderUtils {
    public static double getCurrentTick() {
        return Blaze3D.getTime() * 20d;
    }
}
