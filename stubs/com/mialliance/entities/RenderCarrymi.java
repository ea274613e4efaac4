// Stand-in for MI Alliance's com.mialliance.entities.RenderCarrymi: the renderer of the carrymi mi.
package com.mialliance.entities;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;

public class RenderCarrymi extends MobRenderer<EntityCarrymi, EntityModel<EntityCarrymi>> {
    public RenderCarrymi(EntityRendererProvider.Context context) {
        super(context, new EntityModel<EntityCarrymi>() {}, 0.5F);
    }
}
