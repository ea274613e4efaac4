// Stand-in for Minecraft 1.20.1's net.minecraft.client.renderer.entity.EntityRenderDispatcher: records entity draws and hands them to the registered renderers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    public record Rendered(Entity entity, double x, double y, double z, float yaw, float partialTick, Matrix4f pose, int packedLight) {}

    public final List<Rendered> rendered = new ArrayList<>();
    private final Minecraft minecraft;
    private Map<EntityType<?>, EntityRenderer<?>> renderers;

    public EntityRenderDispatcher(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public EntityRendererProvider.Context createContext() {
        return new EntityRendererProvider.Context(this, minecraft.entityModels);
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        if (renderers == null) {
            renderers = EntityRenderers.createEntityRenderers(createContext());
        }
        return (EntityRenderer<? super T>) renderers.get(entity.m_6095_());
    }

    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        rendered.add(new Rendered(entity, x, y, z, yaw, partialTick, new Matrix4f(poseStack.last().pose()), packedLight));
        EntityRenderer<? super E> renderer = getRenderer(entity);
        if (renderer != null) {
            poseStack.m_85836_();
            // Translates by x, y and z without the renderer's render offset, which Minecraft adds.
            poseStack.m_85837_(x, y, z);
            renderer.render(entity, yaw, partialTick, poseStack, buffer, packedLight);
            poseStack.m_85849_();
        }
    }

    /**
     * Ignores the flag; Minecraft stores it to decide whether shadows are drawn.
     */
    public void m_114468_(boolean renderShadow) {
    }

    /**
     * Ignores the orientation, which Minecraft stores so name tags face the camera.
     */
    public void m_252923_(Quaternionf cameraOrientation) {
    }
}
