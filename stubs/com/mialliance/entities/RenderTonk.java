// Stand-in for MI Alliance's com.mialliance.entities.RenderTonk: the renderer of the tonk mi.
package com.mialliance.entities;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;

public class RenderTonk extends MobRenderer<EntityTonk, EntityModel<EntityTonk>> {
    public RenderTonk(EntityRendererProvider.Context context) {
        super(context, new EntityModel<EntityTonk>() {}, 0.5F);
    }
}
