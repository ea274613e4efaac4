// Stand-in for GeckoLib 4's software.bernie.geckolib.core.animation.AnimationController: asks its predicate each frame and plays the queued animations.
package software.bernie.geckolib.core.animation;

import java.util.ArrayDeque;
import java.util.Deque;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.model.GeoModel;

public class AnimationController<T extends GeoAnimatable> {
    public enum State { RUNNING, TRANSITIONING, PAUSED, STOPPED }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    public record QueuedAnimation(Animation animation, Animation.LoopType loopType) {}

    protected final T animatable;
    protected final String name;
    protected final AnimationStateHandler<T> stateHandler;
    protected final double transitionLength;
    protected Deque<QueuedAnimation> animationQueue = new ArrayDeque<>();
    protected QueuedAnimation currentAnimation;
    protected RawAnimation currentRawAnimation;
    protected State animationState = State.STOPPED;
    protected double tickOffset;
    protected boolean needsAnimationReload;
    protected boolean justStartedTransition;
    protected GeoModel<T> lastModel;

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLength = transitionTickTime;
        this.stateHandler = animationHandler;
    }

    public String getName() {
        return name;
    }

    public State getAnimationState() {
        return animationState;
    }

    public Animation getCurrentAnimation() {
        return currentAnimation == null ? null : currentAnimation.animation();
    }

    public void forceAnimationReset() {
        this.needsAnimationReload = true;
    }

    public void stop() {
        this.animationState = State.STOPPED;
    }

    public void setAnimation(RawAnimation rawAnimation) {
        if (rawAnimation == null || rawAnimation.getAnimationStages().isEmpty()) {
            stop();
            return;
        }
        if (this.needsAnimationReload || !rawAnimation.equals(this.currentRawAnimation)) {
            Deque<QueuedAnimation> animations = getQueuedAnimationsFor(rawAnimation);
            if (animations == null) {
                stop();
                return;
            }
            this.animationQueue = animations;
            this.currentRawAnimation = rawAnimation;
            this.needsAnimationReload = false;
            this.animationState = State.TRANSITIONING;
            this.justStartedTransition = true;
        }
    }

    protected Deque<QueuedAnimation> getQueuedAnimationsFor(RawAnimation rawAnimation) {
        Deque<QueuedAnimation> animations = new ArrayDeque<>();
        for (RawAnimation.Stage stage : rawAnimation.getAnimationStages()) {
            Animation animation = this.lastModel == null ? null : this.lastModel.getAnimation(this.animatable, stage.animationName());
            if (animation == null) {
                // GeckoLib reports a missing animation through its logger, while this stub prints
                // to standard output.
                System.out.println("Unable to find animation: " + stage.animationName() + " for " + this.animatable.getClass().getSimpleName());
                return null;
            }
            animations.add(new QueuedAnimation(animation, stage.loopType()));
        }
        return animations;
    }

    /** One frame of this controller at the given animation time (ticks), as GeckoLib's processor runs it. */
    public void process(GeoModel<T> model, AnimationState<T> state, double seekTime) {
        // Unlike GeckoLib's controller, this one takes no bone maps or snapshots, and applies no
        // keyframes, speed modifier, triggered animations or keyframe event handlers. It only
        // advances the state, the current animation and tickOffset.
        this.lastModel = model;
        state.withController(this);
        PlayState playState = this.stateHandler.handle(state);
        if (playState == PlayState.STOP || (this.currentAnimation == null && this.animationQueue.isEmpty())) {
            this.animationState = State.STOPPED;
            return;
        }
        if (this.animationState == State.TRANSITIONING) {
            if (this.justStartedTransition) {
                this.justStartedTransition = false;
                this.tickOffset = seekTime;
                this.currentAnimation = this.animationQueue.poll();
            }
            if (seekTime - this.tickOffset >= this.transitionLength) {
                this.animationState = State.RUNNING;
                this.tickOffset = seekTime;
            }
        } else {
            this.animationState = State.RUNNING;
        }
        if (this.animationState == State.RUNNING && this.currentAnimation != null) {
            processCurrentAnimation(seekTime);
        }
    }

    private void processCurrentAnimation(double seekTime) {
        Animation animation = this.currentAnimation.animation();
        if (seekTime - this.tickOffset < animation.length()) {
            return;
        }
        if (this.currentAnimation.loopType().shouldPlayAgain(this.animatable, this, animation)) {
            if (this.animationState != State.PAUSED) {
                this.tickOffset = seekTime;
            }
            return;
        }
        QueuedAnimation next = this.animationQueue.poll();
        if (next == null) {
            this.animationState = State.STOPPED;
            return;
        }
        this.currentAnimation = next;
        this.tickOffset = seekTime;
        this.animationState = State.TRANSITIONING;
    }
}
