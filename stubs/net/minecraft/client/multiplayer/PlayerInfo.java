// Stand-in for Minecraft 1.20.1's net.minecraft.client.multiplayer.PlayerInfo: a player in the client's tab list.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;

public class PlayerInfo {
    private final GameProfile profile;

    public PlayerInfo(GameProfile profile, boolean enforcesSecureChat) {
        this.profile = profile;
    }

    /**
     * Always the default skin here; Minecraft's returns the downloaded skin once it is loaded.
     */
    public ResourceLocation m_105337_() {
        return DefaultPlayerSkin.getDefaultSkin(profile.getId());
    }
}
