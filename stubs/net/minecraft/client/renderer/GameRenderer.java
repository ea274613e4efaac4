// Stand-in for Minecraft 1.20.1's net.minecraft.client.renderer.GameRenderer: the core shaders.
package net.minecraft.client.renderer;

public class GameRenderer {
    private static final ShaderInstance positionTexShader = new ShaderInstance("position_tex");

    public static ShaderInstance m_172817_() {
        return positionTexShader;
    }
}
