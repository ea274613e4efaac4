// Stand-in for Minecraft 1.20.1's net.minecraft.client.renderer.RenderType: a named render type over a texture.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
    public static RenderType m_110473_(ResourceLocation texture) {
        return new RenderType("entity_translucent", texture);
    }

    public static RenderType entityCutoutNoCull(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull", texture);
    }

    public static RenderType entityCutoutNoCullZOffset(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull_z_offset", texture);
    }
}
