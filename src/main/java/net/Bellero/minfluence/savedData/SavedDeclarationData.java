/*
 * Keeps one player's declared Aggression toward other players, keyed by their UUID, as saved data
 * in the overworld's storage. The get method loads or creates the entry for a player. Saving
 * writes each pair as a uuid plus an int code, and load decodes those codes back. Only
 * setAggressionMap marks the data dirty, so changes made directly to the map returned by
 * getAggressionMap are not flagged for saving.
 */
package net.Bellero.minfluence.savedData;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class SavedDeclarationData extends SavedData {
    HashMap<UUID, Aggression> aggressionMap = new HashMap<>();

    public static SavedDeclarationData get(ServerLevel level, UUID playerUUID) {
        // Always uses the overworld's data storage, whatever level is passed, so each player has a
        // single record server-wide.
        DimensionDataStorage storage = level.m_7654_().m_129783_().m_8895_();

        // Each player gets a separate saved entry named from this prefix and their UUID; load runs
        // if the entry exists, and create runs otherwise.
        return storage.m_164861_(SavedDeclarationData::load, SavedDeclarationData::create, "declarationlist-" + playerUUID);
    }

    /**
     * Codes start at 1 (PEACE 1, NEUTRAL 2, WAR 3), so a 0 read back from a missing key is not
     * PEACE but falls to NEUTRAL in intToAggression.
     */
    private int aggressionToInt (Aggression aggression) {
        switch (aggression) {
            case PEACE -> {
                return 0+1;
            }
            case NEUTRAL -> {
                return 1+1;
            }
            case WAR -> {
                return 2+1;
            }
        }
        return 1+1;
    }

    /**
     * Any code outside 1 to 3 decodes to NEUTRAL.
     */
    private static Aggression intToAggression (int aggressionAsInt) {
        return switch (aggressionAsInt) {
            case 1 -> Aggression.PEACE;
            case 2 -> Aggression.NEUTRAL;
            case 3 -> Aggression.WAR;
            default -> Aggression.NEUTRAL;
        };
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag aggressionList = new ListTag();
        for (UUID key : aggressionMap.keySet()) {
            CompoundTag playerAggressionTag = new CompoundTag();
            playerAggressionTag.m_128362_("uuid", key);
            playerAggressionTag.m_128405_("aggression", aggressionToInt(aggressionMap.get(key)));

            aggressionList.add(playerAggressionTag);
        }

        tag.m_128365_("aggressionlist", aggressionList);

        return tag;
    }

    public static SavedDeclarationData load(CompoundTag tag) {
        SavedDeclarationData data = create();
        HashMap<UUID, Aggression> aggressionTempMap = new HashMap<>();
        // A missing list comes back null, which the check below treats as an empty map.
        ListTag aggressionList = (ListTag) tag.m_128423_("aggressionlist");
        if (aggressionList != null && !aggressionList.isEmpty()) {
            for(Tag convertTag : aggressionList) {
                CompoundTag playerAggressionTag = (CompoundTag) convertTag;
                aggressionTempMap.put(playerAggressionTag.m_128342_("uuid"), intToAggression(playerAggressionTag.m_128451_("aggression")));
            }
        }

        // Going through the setter also marks freshly loaded data dirty.
        data.setAggressionMap(aggressionTempMap);

        return data;
    }

    public static SavedDeclarationData create() {
        return new SavedDeclarationData();
    }

    public HashMap<UUID, Aggression> getAggressionMap() {
        return aggressionMap;
    }

    public void setAggressionMap(HashMap<UUID, Aggression> aggressionMap) {
        this.aggressionMap = aggressionMap;
        this.m_77762_();
    }

    public static void setAggressionMapList(UUID playerUUID, HashMap<UUID, Aggression> aggressionMap, ServerLevel serverLevel) {
        SavedDeclarationData.get(serverLevel, playerUUID).setAggressionMap(aggressionMap);
    }
}
