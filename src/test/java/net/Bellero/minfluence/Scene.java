package net.Bellero.minfluence;

import java.util.UUID;

import com.mialliance.entities.EntityMi;
import com.mojang.authlib.GameProfile;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

// The tests' scene: players and mis put into a server level the way the game spawns them.
public final class Scene {
    /**
     * only static helpers, never instances
     */
    private Scene() {
    }

    public static ServerPlayer player(ServerLevel level, String name) {
        // a new random UUID on every call, so two players given the same name are still different
        // players
        ServerPlayer p = new ServerPlayer(level, new GameProfile(UUID.randomUUID(), name));
        // every player starts at (0, 64, 0)
        p.setPos(0, 64, 0);
        level.addEntity(p);
        return p;
    }

    // a mi at (x, 64, z), tamed by the owner unless it is null
    public static <T extends EntityMi> T mi(ServerLevel level, EntityType<T> type, Player owner, double x, double z) {
        T mi = type.create(level);
        mi.setPos(x, 64, z);
        level.addEntity(mi);
        // tamed after it is added to the level
        if (owner != null) mi.tame(owner);
        return mi;
    }
}
