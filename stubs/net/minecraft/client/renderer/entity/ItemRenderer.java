// Stand-in for Minecraft 1.20.1's net.minecraft.client.renderer.entity.ItemRenderer: records item draws; custom-rendered items go to their renderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.joml.Matrix4f;

public class ItemRenderer {
    public record Rendered(LivingEntity entity, ItemStack stack, Item item, ItemDisplayContext context, boolean leftHand, Matrix4f pose, int packedLight, int packedOverlay, int seed) {}

    public final List<Rendered> rendered = new ArrayList<>();

    public void m_269491_(LivingEntity entity, ItemStack stack, ItemDisplayContext displayContext, boolean leftHand, PoseStack poseStack, MultiBufferSource buffer, Level level, int packedLight, int packedOverlay, int seed) {
        if (stack.m_41619_()) {
            return;
        }
        rendered.add(new Rendered(entity, stack, stack.m_41720_(), displayContext, leftHand, new Matrix4f(poseStack.last().pose()), packedLight, packedOverlay, seed));
        BlockEntityWithoutLevelRenderer custom = IClientItemExtensions.of(stack).getCustomRenderer();
        if (custom != null) {
            poseStack.m_85836_();
            poseStack.m_85837_(-0.5D, -0.5D, -0.5D);
            custom.m_108829_(stack, displayContext, poseStack, buffer, packedLight, packedOverlay);
            poseStack.m_85849_();
        }
    }
}
