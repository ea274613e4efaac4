// Stand-in for Minecraft 1.20.1's net.minecraft.client.resources.DefaultPlayerSkin: the default skin a UUID gets.
package net.minecraft.client.resources;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;

public class DefaultPlayerSkin {
    private static final String[] NAMES = {"alex", "ari", "efe", "kai", "makena", "noor", "steve", "sunny", "zuri"};

    public static ResourceLocation getDefaultSkin(UUID uuid) {
        int i = Math.floorMod(uuid.hashCode(), NAMES.length * 2);
        return new ResourceLocation("minecraft", "textures/entity/player/" + (i < NAMES.length ? "slim/" : "wide/") + NAMES[i % NAMES.length] + ".png");
    }
}
