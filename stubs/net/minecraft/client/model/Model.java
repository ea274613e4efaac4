// Stand-in for Minecraft 1.20.1's net.minecraft.client.model.Model: base of every model.
package net.minecraft.client.model;

public abstract class Model {
}
