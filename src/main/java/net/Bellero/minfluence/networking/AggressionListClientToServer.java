/*
 * Carries a client's per-player aggression map, from player UUID to Aggression, to the server as a
 * network message. toBytes writes an entry count, then each UUID and its enum ordinal. The buffer
 * constructor reads the same layout back. handle then stores the map under the sender's UUID in
 * the level's saved declaration data, on the server thread.
 */
package net.Bellero.minfluence.networking;

import java.util.HashMap;
import java.util.UUID;
import java.util.function.Supplier;

import net.Bellero.minfluence.savedData.Aggression;
import net.Bellero.minfluence.savedData.SavedDeclarationData;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class AggressionListClientToServer {
	/**
	 * Starts empty so the decoding constructor can fill it; the other constructor replaces it with
	 * the caller's own map, not a copy.
	 */
	HashMap<UUID, Aggression> playeraggressionList = new HashMap<UUID, Aggression> ();
	public AggressionListClientToServer(HashMap<UUID, Aggression> playeraggressionList) {
		this.playeraggressionList = playeraggressionList;
	}
	public AggressionListClientToServer(FriendlyByteBuf buf) {
		int size = buf.readInt();
		for(int i = 0; i < size; i++) {
			UUID uuid = buf.m_130259_();
			// Unknown ordinals fall back to neutral
			Aggression value = Aggression.NEUTRAL;
			// These numbers have to match the ordinals written by toBytes, so Aggression must keep
			// the order PEACE, NEUTRAL, WAR; for example, WAR is written as 2 and read back here
			// as WAR.
			switch(buf.readInt()) {
			case(0):
				value = Aggression.PEACE;
				break;
			case(1):
				value = Aggression.NEUTRAL;
				break;
			case(2):
				value = Aggression.WAR;
				break;
			}
			// If a UUID appears twice in the buffer, only its last value is kept.
			playeraggressionList.put(uuid, value);
		}
	}
	public void toBytes(FriendlyByteBuf buf) {
		buf.writeInt(playeraggressionList.size());
		for(UUID key : playeraggressionList.keySet()) {
			buf.m_130077_(key);
			buf.writeInt(playeraggressionList.get(key).ordinal());
		}
	}
	public boolean handle(Supplier<NetworkEvent.Context> supplier) {
		NetworkEvent.Context context = supplier.get();
		// Forge calls network handlers off the main server thread, so the saved data is touched
		// only inside this queued task.
		context.enqueueWork(()-> {
			ServerPlayer player = context.getSender();
		    ServerLevel level = (ServerLevel) player.m_9236_();
			SavedDeclarationData.setAggressionMapList(player.m_20148_(), playeraggressionList,  level);
		});
	return true;
		
	}
}
