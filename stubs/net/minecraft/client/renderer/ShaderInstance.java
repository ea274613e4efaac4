// Stand-in for Minecraft 1.20.1's net.minecraft.client.renderer.ShaderInstance: a named shader program.
package net.minecraft.client.renderer;

public record ShaderInstance(String name) {
}
