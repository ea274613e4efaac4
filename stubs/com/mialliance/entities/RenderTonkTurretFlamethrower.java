// Stand-in for MI Alliance's com.mialliance.entities.RenderTonkTurretFlamethrower: the renderer of the tonk_turret_flamethrower mi.
package com.mialliance.entities;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;

public class RenderTonkTurretFlamethrower extends MobRenderer<EntityTurretFlamethrower, EntityModel<EntityTurretFlamethrower>> {
    public RenderTonkTurretFlamethrower(EntityRendererProvider.Context context) {
        super(context, new EntityModel<EntityTurretFlamethrower>() {}, 0.5F);
    }
}
