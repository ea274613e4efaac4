// Stand-in for Minecraft 1.20.1's net.minecraft.client.model.geom.EntityModelSet: the baked model layers (none are baked here).
package net.minecraft.client.model.geom;

public class EntityModelSet {
}
