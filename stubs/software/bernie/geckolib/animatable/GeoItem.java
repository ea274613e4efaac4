// Stand-in for GeckoLib 4's software.bernie.geckolib.animatable.GeoItem: an animated item (one animatable per item, ids per stack).
package software.bernie.geckolib.animatable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.util.RenderUtils;

public interface GeoItem extends GeoAnimatable {
    String ID_NBT_KEY = "GeckoLibID";

    static long getId(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag == null || !tag.m_128441_(ID_NBT_KEY) ? Long.MAX_VALUE : tag.m_128454_(ID_NBT_KEY);
    }

    default boolean isPerspectiveAware() {
        return false;
    }

    @Override
    default double getTick(Object itemStack) {
        return RenderUtils.getCurrentTick();
    }
}
