// Stand-in for MI Alliance's com.mialliance.entities.RenderTonkTurret: the renderer of the tonk_turret mi.
package com.mialliance.entities;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;

public class RenderTonkTurret extends MobRenderer<EntityTonkTurret, EntityModel<EntityTonkTurret>> {
    public RenderTonkTurret(EntityRendererProvider.Context context) {
        super(context, new EntityModel<EntityTonkTurret>() {}, 0.5F);
    }
}
