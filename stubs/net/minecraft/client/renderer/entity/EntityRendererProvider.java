// Stand-in for Minecraft 1.20.1's net.minecraft.client.renderer.entity.EntityRendererProvider: builds a renderer from a context.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        private final EntityModelSet modelSet;

        /**
         * Keeps only the model set; Minecraft's Context holds far more.
         */
        public Context(EntityRenderDispatcher entityRenderDispatcher, EntityModelSet modelSet) {
            this.modelSet = modelSet;
        }

        public EntityModelSet m_174027_() {
            return modelSet;
        }
    }
}
