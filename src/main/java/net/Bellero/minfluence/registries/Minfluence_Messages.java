/*
 * Builds the mod's network channel and sends messages over it. register, called from common setup,
 * creates the channel, stores it and adds each message type with the next sequential id.
 * sendToServer hands a message to the stored channel.
 */
package net.Bellero.minfluence.registries;

import net.Bellero.minfluence.networking.AggressionListClientToServer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class Minfluence_Messages {
	
	private static final String PROTOCOL_VERSION = "1.0";
	private static SimpleChannel INSTANCE;
	private static int packetId = 0;
	
	private static int id() {
		// Post-increment, so the first message gets id 0 and the next gets 1. Ids follow
		// registration order, so both sides must register the same messages in the same order.
		return packetId++;
	}
	
	public static void register() {
		SimpleChannel net = NetworkRegistry.ChannelBuilder
				.named(new ResourceLocation("minfluence", "messages"))
				.networkProtocolVersion(() -> PROTOCOL_VERSION)
				.clientAcceptedVersions(s -> true)
				.serverAcceptedVersions(s -> true)
				.simpleChannel();
		INSTANCE = net;
		
		//the declaration screen sends the player's declarations to the server when it closes
		net.messageBuilder(AggressionListClientToServer.class, id(), NetworkDirection.PLAY_TO_SERVER)
				.decoder(AggressionListClientToServer::new)
				.encoder(AggressionListClientToServer::toBytes)
				.consumerMainThread(AggressionListClientToServer::handle)
				.add();
	}
	
	public static <MSG> void sendToServer(MSG message) {
		// Before register has run, INSTANCE is null and this call throws NullPointerException.
		INSTANCE.sendToServer(message);
	}
}
