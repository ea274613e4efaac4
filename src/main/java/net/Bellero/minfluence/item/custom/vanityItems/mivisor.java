/*
 * Mi visor vanity item rendered through GeckoLib with mivisorrenderer. Its two animation
 * controllers act only when the item is drawn in the HEAD display context. One loops the wingtip
 * animation. The other starts a one-shot blink whenever the current render tick is at least
 * blinkcd past previousTick. The blink timing fields live on the item instance, so every stack of
 * this item shares one timer.
 */
package net.Bellero.minfluence.item.custom.vanityItems;

import java.util.Random;
import java.util.function.Consumer;

import net.Bellero.minfluence.item.custom.client.miVisor.mivisorrenderer;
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
import software.bernie.geckolib.util.RenderUtils;

public class mivisor extends geoVanity implements GeoItem{

    public boolean isPerspectiveAware() {
        return true;
    }

    /**
     * One animatable cache serves the whole item, in line with the shared blink state below.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Ticks to wait between blinks; starting at 0 makes the first HEAD render blink at once.
     */
    int blinkcd = 0;
    double previousTick = 0;

    //plays the blink animation on the head once the random cooldown has passed
    private PlayState predicate(AnimationState animationState) {
        if(animationState.getData(DataTickets.ITEM_RENDER_PERSPECTIVE) == ItemDisplayContext.HEAD && getTick(this)-previousTick >= blinkcd) {
            animationState.resetCurrentAnimation();
            animationState.getController().setAnimation(RawAnimation.begin().then("blink", Animation.LoopType.PLAY_ONCE));
            Random random = new Random();
            // Picks 80 to 119 ticks: with previousTick 1000 and 95 drawn, the next blink starts at
            // tick 1095 or later.
            blinkcd = random.nextInt(80,120);
            previousTick = getTick(this);
        }
        return PlayState.CONTINUE;
    }


    /**
     * Sets the looping wingtip animation on every HEAD render; other contexts leave this
     * controller's animation unchanged.
     */
    private PlayState predicateIdle(AnimationState animationState) {
        if(animationState.getData(DataTickets.ITEM_RENDER_PERSPECTIVE) == ItemDisplayContext.HEAD) {
            animationState.getController().setAnimation(RawAnimation.begin().then("wingtip_animated", Animation.LoopType.LOOP));
        }
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // Both controllers use zero transition ticks and run side by side, so a blink plays over
        // the wingtip loop.
        controllerRegistrar.add(new AnimationController<>(this,"controller", 0, this::predicate));
        controllerRegistrar.add(new AnimationController<>(this,"idle", 0, this::predicateIdle));
    }
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
    /**
     * Ignores its argument and returns GeckoLib's current render tick.
     */
    public double getTick(Object itemStack) {
        return RenderUtils.getCurrentTick();
    }

    public mivisor(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer)
    {
        consumer.accept(new IClientItemExtensions() {
            private mivisorrenderer renderer = null;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // The renderer is built on the first request and reused afterwards.
                if (renderer == null)
                    renderer = new mivisorrenderer();
                return renderer;
            }
        });
    }
}
