// Stand-in for Minecraft 1.20.1's net.minecraft.server.level.ServerLevel: the server's level, its saved data, and
// particles sent to players (recorded in the level's particle list).
package net.minecraft.server.level;

import java.util.List;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();
    private Level clientView;

    public ServerLevel(MinecraftServer server) {
        super(false, null);
        this.server = server;
    }

    /** The client's level for this server level (one per server level; see Level). */
    public Level clientView() {
        if (this.clientView == null)
            this.clientView = new Level(true, this) {};
        return this.clientView;
    }

    public MinecraftServer m_7654_() { return this.server; }

    public DimensionDataStorage m_8895_() { return this.dataStorage; }

    @Override
    public List<ServerPlayer> m_6907_() { return entitiesOf(ServerPlayer.class); }

    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        int sent = 0;
        for (ServerPlayer player : m_6907_())
            if (near(player, false, x, y, z))
                sent++;
        // Records one particle even with no player in range; the return value counts players
        // within 32 blocks, as the game's count of players the packet was sent to.
        this.particles.add(new Particle(type, x, y, z, dx, dy, dz, count, speed, false, null));
        return sent;
    }

    public <T extends ParticleOptions> boolean m_8624_(ServerPlayer player, T type, boolean force, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        if (player.m_9236_() != this || !near(player, force, x, y, z))
            return false;
        this.particles.add(new Particle(type, x, y, z, dx, dy, dz, count, speed, force, player));
        return true;
    }

    private static boolean near(ServerPlayer player, boolean force, double x, double y, double z) {
        double range = force ? 512.0D : 32.0D;
        return Vec3.m_82512_(player.m_20183_()).m_82557_(new Vec3(x, y, z)) < range * range;
    }
}
