// Stand-in for Minecraft 1.20.1's net.minecraft.client.model.SkullModelBase: a skull's model.
package net.minecraft.client.model;

public abstract class SkullModelBase extends Model {
}
