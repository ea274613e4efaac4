// Stand-in for MI Alliance's com.mialliance.entities.RenderTonkTurretAP: the renderer of the tonk_turret_ap mi.
package com.mialliance.entities;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;

public class RenderTonkTurretAP extends MobRenderer<EntityTonkTurret, EntityModel<EntityTonkTurret>> {
    public RenderTonkTurretAP(EntityRendererProvider.Context context) {
        super(context, new EntityModel<EntityTonkTurret>() {}, 0.5F);
    }
}
