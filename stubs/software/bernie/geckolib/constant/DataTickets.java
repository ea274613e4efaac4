// Stand-in for GeckoLib 4's software.bernie.geckolib.constant.DataTickets: the data keys the item renderer fills.
package software.bernie.geckolib.constant;

import net.minecraft.world.item.ItemDisplayContext;

import software.bernie.geckolib.core.object.DataTicket;

public final class DataTickets {
    public static final DataTicket<Double> TICK = new DataTicket<>("tick", Double.class);
    public static final DataTicket<ItemDisplayContext> ITEM_RENDER_PERSPECTIVE = new DataTicket<>("item_render_perspective", ItemDisplayContext.class);
}
