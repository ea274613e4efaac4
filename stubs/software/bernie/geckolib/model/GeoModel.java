// Stand-in for GeckoLib 4's software.bernie.geckolib.model.GeoModel: resources of a model, its animations (read from the JSON) and the per-frame controller run.
package software.bernie.geckolib.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.util.RenderUtils;

public abstract class GeoModel<T extends GeoAnimatable> {
    private static final Map<ResourceLocation, Map<String, Animation>> BAKED_ANIMATIONS = new HashMap<>();

    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);

    public RenderType getRenderType(T animatable, ResourceLocation texture) {
        return RenderType.entityCutoutNoCull(texture);
    }

    public Animation getAnimation(T animatable, String name) {
        // GeckoLib takes baked animations from its cache, which is filled on resource reload. This
        // stub reads the JSON from the classpath on first use and keeps it for the whole run.
        return BAKED_ANIMATIONS.computeIfAbsent(getAnimationResource(animatable), GeoModel::loadAnimations).get(name);
    }

    private static Map<String, Animation> loadAnimations(ResourceLocation location) {
        String[] id = location.toString().split(":", 2);
        Map<String, Animation> animations = new HashMap<>();
        try (InputStream in = GeoModel.class.getResourceAsStream("/assets/" + id[0] + "/" + id[1])) {
            if (in == null) {
                throw new IllegalStateException("Unable to find animation file: " + location);
            }
            JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : root.getAsJsonObject("animations").entrySet()) {
                JsonObject json = entry.getValue().getAsJsonObject();
                double seconds = json.has("animation_length") ? json.get("animation_length").getAsDouble() : lastKeyframe(json.get("bones"));
                animations.put(entry.getKey(), new Animation(entry.getKey(), seconds * 20d, Animation.LoopType.fromJson(json.has("loop") ? json.get("loop").getAsString() : null)));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Unable to read animation file: " + location, e);
        }
        return animations;
    }

    private static double lastKeyframe(JsonElement element) {
        double last = 0;
        if (element != null && element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                try {
                    last = Math.max(last, Double.parseDouble(entry.getKey()));
                } catch (NumberFormatException notATime) {
                    last = Math.max(last, lastKeyframe(entry.getValue()));
                }
            }
        }
        return last;
    }

    /** Runs each controller of the animatable's instance for this frame. */
    public void handleAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
        // Only controller state advances here. GeckoLib's version goes on to pose the model's
        // bones through its animation processor.
        AnimatableManager<T> manager = animatable.getAnimatableInstanceCache().getManagerForId(instanceId);
        Double tick = animationState.getData(DataTickets.TICK);
        double currentTick = tick != null ? tick : RenderUtils.getCurrentTick();
        if (manager.getFirstTickTime() == -1) {
            manager.startedAt(currentTick);
        }
        double animTime = currentTick - manager.getFirstTickTime();
        for (AnimationController<T> controller : manager.getAnimationControllers().values()) {
            controller.process(this, animationState, animTime);
        }
    }
}
