// Stand-in for the game server's part that Forge hooks: players logging in, and which server player is behind the client.
package standin;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public final class Server {
    private static ServerPlayer clientPlayer;

    private Server() {
    }

    /** A player joined: Forge posts PlayerLoggedInEvent on the game bus. */
    public static void logIn(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** The server-side player of Minecraft's client player: the sender of the client's messages. */
    public static void setClientPlayer(ServerPlayer player) {
        clientPlayer = player;
    }

    public static ServerPlayer clientPlayer() {
        if (clientPlayer == null) throw new IllegalStateException("no server player stands behind the client (standin.Server.setClientPlayer)");
        return clientPlayer;
    }
}
