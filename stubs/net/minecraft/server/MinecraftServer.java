// Stand-in for Minecraft 1.20.1's net.minecraft.server.MinecraftServer: the server and its overworld.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;

public class MinecraftServer {
    private final ServerLevel overworld;

    public MinecraftServer() {
        this.overworld = new ServerLevel(this);
    }

    public ServerLevel m_129783_() { return this.overworld; }
}
