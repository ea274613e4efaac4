/*
 * Records, server-wide, the UUIDs and names of players seen, in the overworld's saved data under
 * one fixed key. The two lists are stored, saved and loaded separately, and each is deduplicated
 * on its own, so a position in one list need not match the same player in the other. The static
 * addPlayerInfoToList and checkIfListContainsPlayer fetch the data through get on every call and
 * then act on it.
 */
package net.Bellero.minfluence.savedData;

import java.util.ArrayList;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class SavedPlayersData extends SavedData {
    ArrayList<UUID> playerList = new ArrayList<>();
    ArrayList<String> playerNameList = new ArrayList<>();

    public static SavedPlayersData get(ServerLevel level) {
        // Always uses the overworld's storage; load runs if the key exists, and create runs
        // otherwise.
        DimensionDataStorage storage = level.m_7654_().m_129783_().m_8895_();

        return storage.m_164861_(SavedPlayersData::load, SavedPlayersData::create, "playerlist_minfluence");
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        // Each UUID and each name becomes a one-entry compound in its own list tag.
        ListTag playerTagList = new ListTag();
        ListTag playerNameTagList = new ListTag();
        for (UUID playerUUID : playerList) {
            CompoundTag playerUUIDTag = new CompoundTag();
            playerUUIDTag.m_128362_("uuid", playerUUID);
            playerTagList.add(playerUUIDTag);
        }
        for (String playerName : playerNameList) {
            CompoundTag playerNameTag = new CompoundTag();
            playerNameTag.m_128359_("name", playerName);
            playerNameTagList.add(playerNameTag);
        }

        tag.m_128365_("playerlist", playerTagList);
        tag.m_128365_("playernamelist", playerNameTagList);

        return tag;
    }

    public static SavedPlayersData load(CompoundTag tag) {
        SavedPlayersData data = create();
        ArrayList<UUID> playerListTemp = new ArrayList<>();
        // An absent list comes back null and leaves that list empty.
        ListTag playerTagList = (ListTag) tag.m_128423_("playerlist");
        if (playerTagList != null && !playerTagList.isEmpty()) {
            for(Tag convertTag : playerTagList) {
                CompoundTag playerUUIDTag = (CompoundTag) convertTag;
                playerListTemp.add(playerUUIDTag.m_128342_("uuid"));
            }
        }
        // setPlayerList marks the data dirty, while setPlayerNameList below does not, so this
        // first setter is what flags the load.
        data.setPlayerList(playerListTemp);

        ArrayList<String> playerNameListTemp = new ArrayList<>();
        ListTag playerNameTagList = (ListTag) tag.m_128423_("playernamelist");
        if (playerNameTagList != null && !playerNameTagList.isEmpty()) {
            for(Tag convertTag : playerNameTagList) {
                CompoundTag playerNameTag = (CompoundTag) convertTag;
                playerNameListTemp.add(playerNameTag.m_128461_("name"));
            }
        }
        data.setPlayerNameList(playerNameListTemp);

        return data;
    }

    public static SavedPlayersData create() {
        return new SavedPlayersData();
    }

    public ArrayList<UUID> getplayerList() {
        return playerList;
    }

    /**
     * Adds the UUID and the name only when each is absent, checked by linear scan, and marks the
     * data dirty only if something was added. For example, a new UUID with an already known name
     * adds just the UUID.
     */
    private void addPlayerInfoToArrayList(UUID playerUUID, String playerName) {
        if (!playerList.contains(playerUUID)) {
            playerList.add(playerUUID);
            this.m_77762_();
        }
        if (!playerNameList.contains(playerName)) {
            playerNameList.add(playerName);
            this.m_77762_();
        }
    }

    private boolean checkIfUUIDInList(UUID playerUUID) {
        return playerList.contains(playerUUID);
    }

    public void setPlayerList(ArrayList<UUID> playerList) {
        this.playerList = playerList;
        this.m_77762_();
    }

    public void setPlayerNameList(ArrayList<String> playerNameList) {
        this.playerNameList = playerNameList;
    }

    public ArrayList<String> getPlayerNameList() {
        return playerNameList;
    }

    public static void addPlayerInfoToList(UUID playerUUID, String playerName, ServerLevel serverLevel) {
        get(serverLevel).addPlayerInfoToArrayList(playerUUID, playerName);
    }

    /**
     * True only if the UUID is in the stored list; names are not consulted.
     */
    public static boolean checkIfListContainsPlayer(UUID playerUUID, ServerLevel serverLevel) {
        return get(serverLevel).checkIfUUIDInList(playerUUID);
    }
}
