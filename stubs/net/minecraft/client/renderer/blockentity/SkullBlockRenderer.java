// Stand-in for Minecraft 1.20.1's net.minecraft.client.renderer.blockentity.SkullBlockRenderer: skull models, types, and recorded skull draws.
package net.minecraft.client.renderer.blockentity;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.SkullModel;
import net.minecraft.client.model.SkullModelBase;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.SkullBlock;

import org.joml.Matrix4f;

public class SkullBlockRenderer {
    public record Skull(Direction direction, float yRot, SkullModelBase model, RenderType renderType, Matrix4f pose) {}

    public static final List<Skull> RENDERED = new ArrayList<>();
    private static final Map<SkullBlock.Type, ResourceLocation> SKIN_BY_TYPE = Map.of(
            SkullBlock.Types.SKELETON, new ResourceLocation("minecraft", "textures/entity/skeleton/skeleton.png"),
            SkullBlock.Types.WITHER_SKELETON, new ResourceLocation("minecraft", "textures/entity/skeleton/wither_skeleton.png"),
            SkullBlock.Types.ZOMBIE, new ResourceLocation("minecraft", "textures/entity/zombie/zombie.png"),
            SkullBlock.Types.CREEPER, new ResourceLocation("minecraft", "textures/entity/creeper/creeper.png"),
            SkullBlock.Types.DRAGON, new ResourceLocation("minecraft", "textures/entity/enderdragon/dragon.png"),
            SkullBlock.Types.PIGLIN, new ResourceLocation("minecraft", "textures/entity/piglin/piglin.png"),
            SkullBlock.Types.PLAYER, new ResourceLocation("minecraft", "textures/entity/player/wide/steve.png"));

    public static Map<SkullBlock.Type, SkullModelBase> m_173661_(EntityModelSet modelSet) {
        Map<SkullBlock.Type, SkullModelBase> models = new HashMap<>();
        for (SkullBlock.Types type : SkullBlock.Types.values()) {
            // Every type gets a plain SkullModel here; Minecraft bakes each type's model from its
            // layer, with separate dragon and piglin heads.
            models.put(type, new SkullModel());
        }
        return models;
    }

    public static RenderType m_112523_(SkullBlock.Type type, GameProfile profile) {
        if (type == SkullBlock.Types.PLAYER && profile != null && profile.getId() != null) {
            // Uses the UUID's default skin; Minecraft first looks up the profile's own skin.
            return RenderType.m_110473_(DefaultPlayerSkin.getDefaultSkin(profile.getId()));
        }
        return RenderType.entityCutoutNoCullZOffset(SKIN_BY_TYPE.get(type));
    }

    public static void m_173663_(Direction direction, float yRot, float mouthAnimation, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, SkullModelBase model, RenderType renderType) {
        poseStack.m_85836_();
        // Wall skulls get no offset toward the wall here, and the model is not animated or drawn.
        if (direction == null) {
            poseStack.m_85837_(0.5D, 0.0D, 0.5D);
        }
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        RENDERED.add(new Skull(direction, yRot, model, renderType, new Matrix4f(poseStack.last().pose())));
        poseStack.m_85849_();
    }
}
