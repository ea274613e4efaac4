/*
 * A vanity item animated with GeckoLib. One controller named "idle" asks the predicate each frame,
 * and the predicate starts the looping idle animation only when the item is drawn in the head
 * display context. Animation state lives in one cache for this item object. Client rendering goes
 * through a renderer that is created on first use.
 */
package net.Bellero.minfluence.item.custom.vanityItems;

import java.util.function.Consumer;

import net.Bellero.minfluence.item.custom.client.combineMi.combinemirenderer;
import net.Bellero.minfluence.item.custom.geoVanity;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class combinemi extends geoVanity implements GeoItem{

    public boolean isPerspectiveAware() {
        return true;
    }

    /**
     * A single cache for this item object, shared by every stack of it.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    //loops the idle animation while worn on a mi's head
    private PlayState predicateIdle(AnimationState animationState) {
        // In any other display context the predicate sets no animation. It still returns CONTINUE,
        // so the controller keeps running.
        if(animationState.getData(DataTickets.ITEM_RENDER_PERSPECTIVE) == ItemDisplayContext.HEAD) {
            animationState.getController().setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
        }
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // A transition time of 0 ticks switches to the animation without blending.
        controllerRegistrar.add(new AnimationController<>(this,"idle", 0, this::predicateIdle));
    }
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    public combinemi(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer)
    {
        consumer.accept(new IClientItemExtensions() {
            // Each extension object keeps its own renderer, starting empty.
            private combinemirenderer renderer = null;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // Created only on the first request and then reused.
                if (renderer == null)
                    renderer = new combinemirenderer();
                return renderer;
            }
        });
    }
}
