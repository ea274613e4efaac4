// Stand-in for Minecraft 1.20.1's net.minecraft.client.renderer.entity.ItemRenderer: records item draws; items whose model's
// parent is builtin/entity go to their custom renderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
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

    /**
     * Draws no baked model, unlike Minecraft: it logs each non-empty stack and passes only
     * builtin/entity items to their custom renderer, skipping display transforms.
     */
    public void m_269491_(LivingEntity entity, ItemStack stack, ItemDisplayContext displayContext, boolean leftHand, PoseStack poseStack, MultiBufferSource buffer, Level level, int packedLight, int packedOverlay, int seed) {
        if (stack.m_41619_()) {
            return;
        }
        rendered.add(new Rendered(entity, stack, stack.m_41720_(), displayContext, leftHand, new Matrix4f(poseStack.last().pose()), packedLight, packedOverlay, seed));
        BlockEntityWithoutLevelRenderer custom = IClientItemExtensions.of(stack).getCustomRenderer();
        if (custom != null && builtinEntity(stack.m_41720_())) {
            poseStack.m_85836_();
            poseStack.m_85837_(-0.5D, -0.5D, -0.5D);
            custom.m_108829_(stack, displayContext, poseStack, buffer, packedLight, packedOverlay);
            poseStack.m_85849_();
        }
    }

    // the item's model, assets/<namespace>/models/item/<path>.json, has the parent builtin/entity
    private static boolean builtinEntity(Item item) {
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(item);
        // Reads the item's own JSON; Minecraft checks the baked model, whose parent chain can
        // reach builtin/entity indirectly.
        InputStream in = ItemRenderer.class.getClassLoader().getResourceAsStream("assets/" + id.m_135827_() + "/models/item/" + id.m_135815_() + ".json");
        if (in == null) return false;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonElement parent = JsonParser.parseReader(reader).getAsJsonObject().get("parent");
            return parent != null && new ResourceLocation(parent.getAsString()).equals(new ResourceLocation("builtin/entity"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
