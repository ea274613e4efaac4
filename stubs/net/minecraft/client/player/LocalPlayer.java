// Stand-in for Minecraft 1.20.1's net.minecraft.client.player.LocalPlayer: the client's own player and its connection.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    /**
     * Each player gets its own new listener here, while Minecraft passes in the connection's
     * listener.
     */
    public final ClientPacketListener f_108617_ = new ClientPacketListener();

    public LocalPlayer(Level clientLevel, GameProfile profile) {
        super(clientLevel, new BlockPos(0, 0, 0), 0.0F, profile);
        this.f_108617_.addPlayer(profile);
    }
}
