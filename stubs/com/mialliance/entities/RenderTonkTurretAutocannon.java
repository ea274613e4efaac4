// Stand-in for MI Alliance's com.mialliance.entities.RenderTonkTurretAutocannon: the renderer of the tonk_turret_autocannon mi.
package com.mialliance.entities;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;

public class RenderTonkTurretAutocannon extends MobRenderer<EntityTonkTurret, EntityModel<EntityTonkTurret>> {
    public RenderTonkTurretAutocannon(EntityRendererProvider.Context context) {
        super(context, new EntityModel<EntityTonkTurret>() {}, 0.5F);
    }
}
