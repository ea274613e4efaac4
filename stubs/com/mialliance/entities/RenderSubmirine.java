// Stand-in for MI Alliance's com.mialliance.entities.RenderSubmirine: the renderer of the submirine mi.
package com.mialliance.entities;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;

public class RenderSubmirine extends MobRenderer<EntitySubmirine, EntityModel<EntitySubmirine>> {
    public RenderSubmirine(EntityRendererProvider.Context context) {
        super(context, new EntityModel<EntitySubmirine>() {}, 0.5F);
    }
}
