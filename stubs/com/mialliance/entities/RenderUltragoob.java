// Stand-in for MI Alliance's com.mialliance.entities.RenderUltragoob: the renderer of the ultragoob mi.
package com.mialliance.entities;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;

public class RenderUltragoob extends MobRenderer<EntityMi, EntityModel<EntityMi>> {
    public RenderUltragoob(EntityRendererProvider.Context context) {
        super(context, new EntityModel<EntityMi>() {}, 0.5F);
    }
}
