// Stand-in for Minecraft 1.20.1's net.minecraft.network.PacketListener: whatever handles packets on one side.
package net.minecraft.network;

public interface PacketListener {
}
