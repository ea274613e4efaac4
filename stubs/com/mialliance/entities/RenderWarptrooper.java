// Stand-in for MI Alliance's com.mialliance.entities.RenderWarptrooper: the renderer of the warptrooper mi.
package com.mialliance.entities;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;

public class RenderWarptrooper extends MobRenderer<EntityWarptrooper, EntityModel<EntityWarptrooper>> {
    public RenderWarptrooper(EntityRendererProvider.Context context) {
        super(context, new EntityModel<EntityWarptrooper>() {}, 0.5F);
    }
}
