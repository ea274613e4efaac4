// Stand-in for MI Alliance's com.mialliance.entities.RenderTonkTurretMortar: the renderer of the tonk_turret_mortar mi.
package com.mialliance.entities;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;

public class RenderTonkTurretMortar extends MobRenderer<EntityTonkTurret, EntityModel<EntityTonkTurret>> {
    public RenderTonkTurretMortar(EntityRendererProvider.Context context) {
        super(context, new EntityModel<EntityTonkTurret>() {}, 0.5F);
    }
}
