// Stand-in for MI Alliance's com.mialliance.entities.RenderBilloo: the renderer of the billoo mi.
package com.mialliance.entities;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;

public class RenderBilloo extends MobRenderer<EntityBilloo, EntityModel<EntityBilloo>> {
    public RenderBilloo(EntityRendererProvider.Context context) {
        super(context, new EntityModel<EntityBilloo>() {}, 0.5F);
    }
}
