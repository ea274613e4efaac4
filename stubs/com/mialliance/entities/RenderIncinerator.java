// Stand-in for MI Alliance's com.mialliance.entities.RenderIncinerator: the renderer of the incinerator mi.
package com.mialliance.entities;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;

public class RenderIncinerator extends MobRenderer<EntityMi, EntityModel<EntityMi>> {
    public RenderIncinerator(EntityRendererProvider.Context context) {
        super(context, new EntityModel<EntityMi>() {}, 0.5F);
    }
}
