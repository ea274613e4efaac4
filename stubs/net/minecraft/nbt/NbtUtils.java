// Stand-in for Minecraft 1.20.1's net.minecraft.nbt.NbtUtils: UUIDs as int arrays and game profiles from NBT.
package net.minecraft.nbt;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import javax.annotation.Nullable;

public final class NbtUtils {
    @Nullable
    public static GameProfile m_129228_(CompoundTag tag) {
        String name = tag.m_128425_("Name", 8) ? tag.m_128461_("Name") : null;
        UUID id = tag.m_128403_("Id") ? tag.m_128342_("Id") : null;
        try {
            // Skips the Properties compound that Minecraft reads into the profile, such as skin
            // textures.
            return new GameProfile(id, name);
        } catch (Throwable t) {
            return null;
        }
    }

    public static IntArrayTag m_129226_(UUID uuid) {
        long most = uuid.getMostSignificantBits();
        long least = uuid.getLeastSignificantBits();
        return new IntArrayTag(new int[]{(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
    }

    public static UUID m_129233_(Tag tag) {
        if (!(tag instanceof IntArrayTag t) || t.m_128648_().length != 4)
            throw new IllegalArgumentException("Expected UUID-Array to be of length 4, but found " + tag);
        int[] a = t.m_128648_();
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }
}
