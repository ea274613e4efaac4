// Stand-in for Forge 1.20.1's net.minecraftforge.network.NetworkDirection: which way a message travels.
package net.minecraftforge.network;

public enum NetworkDirection {
    /**
     * No login directions here, unlike Forge's enum.
     */
    PLAY_TO_SERVER, PLAY_TO_CLIENT
}
