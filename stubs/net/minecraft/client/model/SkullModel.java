// Stand-in for Minecraft 1.20.1's net.minecraft.client.model.SkullModel: the head model of the mob skulls.
package net.minecraft.client.model;

public class SkullModel extends SkullModelBase {
}
