// Stand-in for GeckoLib 4's software.bernie.geckolib.core.animation.Animation: a baked animation (name, length in ticks, loop type).
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

/**
 * Unlike GeckoLib's Animation, this record holds no keyframes or effects, so only an animation's
 * name, length and looping take part.
 */
public record Animation(String name, double length, LoopType loopType) {
    @FunctionalInterface
    public interface LoopType {
        LoopType PLAY_ONCE = (animatable, controller, animation) -> false;
        LoopType HOLD_ON_LAST_FRAME = (animatable, controller, animation) -> {
            controller.animationState = AnimationController.State.PAUSED;
            return true;
        };
        LoopType LOOP = (animatable, controller, animation) -> true;

        boolean shouldPlayAgain(GeoAnimatable animatable, AnimationController<? extends GeoAnimatable> controller, Animation currentAnimation);

        static LoopType fromJson(Object json) {
            String s = json == null ? "" : json.toString();
            return s.equals("true") || s.equals("loop") ? LOOP : s.equals("hold_on_last_frame") ? HOLD_ON_LAST_FRAME : PLAY_ONCE;
        }
    }
}
