// Stand-in for Minecraft 1.20.1's net.minecraft.client.multiplayer.ClientPacketListener: the client's list of online players.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ClientPacketListener {
    private final Map<UUID, PlayerInfo> playerInfoMap = new HashMap<>();

    /** What a player-info update from the server does: the player joins the client's list. */
    public void addPlayer(GameProfile profile) {
        playerInfoMap.put(profile.getId(), new PlayerInfo(profile, false));
    }

    public PlayerInfo m_104949_(UUID uuid) {
        return playerInfoMap.get(uuid);
    }
}
