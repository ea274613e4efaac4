// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.EntityGetter: finding entities by class and box, players.
package net.minecraft.world.level;

import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public interface EntityGetter {
    <T extends Entity> List<T> m_6443_(Class<T> clazz, AABB area, Predicate<? super T> filter);

    default <T extends Entity> List<T> m_45976_(Class<T> clazz, AABB area) {
        // Spectators are kept; the game's two-argument form leaves them out.
        return m_6443_(clazz, area, entity -> true);
    }

    List<? extends Player> m_6907_();

    @Nullable
    default Player m_46003_(UUID uuid) {
        for (Player player : m_6907_())
            if (uuid.equals(player.m_20148_()))
                return player;
        return null;
    }
}
