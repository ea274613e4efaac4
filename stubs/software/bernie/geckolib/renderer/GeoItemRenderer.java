// Stand-in for GeckoLib 4's software.bernie.geckolib.renderer.GeoItemRenderer: runs the item's controllers and records what it would draw.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix4f;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class GeoItemRenderer<T extends Item & GeoAnimatable> extends BlockEntityWithoutLevelRenderer {
    /** animations: controller name -> the animation it plays (null when none). */
    public record Drawn(ItemStack stack, ItemDisplayContext context, ResourceLocation model, ResourceLocation texture, RenderType renderType, Matrix4f pose, Map<String, String> animations) {}

    /**
     * Instead of drawing, each render call appends a Drawn record. No vertices reach bufferSource,
     * and packedLight and packedOverlay are ignored, whereas GeckoLib renders the model's bones.
     */
    public final List<Drawn> drawn = new ArrayList<>();
    protected final GeoModel<T> model;
    protected T animatable;
    protected ItemStack currentItemStack;
    protected ItemDisplayContext renderPerspective;

    public GeoItemRenderer(GeoModel<T> model) {
        this.model = model;
    }

    public GeoModel<T> getGeoModel() {
        return this.model;
    }

    public RenderType getRenderType(T animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource, float partialTick) {
        return getGeoModel().getRenderType(animatable, texture);
    }

    /** One animation instance per stack; a perspective-aware item gets one per display context as well. */
    public long getInstanceId(T animatable) {
        long id = GeoItem.getId(this.currentItemStack);
        return animatable instanceof GeoItem item && item.isPerspectiveAware() ? id + this.renderPerspective.ordinal() : id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void m_108829_(ItemStack stack, ItemDisplayContext transformType, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        this.animatable = (T) stack.m_41720_();
        this.currentItemStack = stack;
        this.renderPerspective = transformType;
        poseStack.m_85836_();
        poseStack.m_85837_(0.5F, 0.51F, 0.5F);
        long instanceId = getInstanceId(this.animatable);
        AnimationState<T> animationState = new AnimationState<>(this.animatable, 0, 0, 0, false);
        animationState.setData(DataTickets.TICK, this.animatable.getTick(stack));
        animationState.setData(DataTickets.ITEM_RENDER_PERSPECTIVE, transformType);
        this.model.handleAnimations(this.animatable, instanceId, animationState);
        Map<String, String> playing = new LinkedHashMap<>();
        for (AnimationController<T> controller : this.animatable.getAnimatableInstanceCache().<T>getManagerForId(instanceId).getAnimationControllers().values()) {
            Animation animation = controller.getAnimationState() == AnimationController.State.STOPPED ? null : controller.getCurrentAnimation();
            playing.put(controller.getName(), animation == null ? null : animation.name());
        }
        ResourceLocation texture = this.model.getTextureResource(this.animatable);
        this.drawn.add(new Drawn(stack, transformType, this.model.getModelResource(this.animatable), texture,
                getRenderType(this.animatable, texture, bufferSource, 0), new Matrix4f(poseStack.last().pose()), playing));
        poseStack.m_85849_();
    }
}
