// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.Level: holds block states, block entities and entities,
// keeps game time, ticks, and records the particles and sounds it is asked to show or play. A client level
// (isClientSide) shows the blocks, block entities and entities of the server level it was made from, plus its own
// entities (the client's player), like a client kept in sync with its server.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Level implements EntityGetter, LevelWriter {
    public final boolean f_46443_;
    @Nullable private final Level shown;
    private final Map<BlockPos, BlockState> blocks;
    private final Map<BlockPos, BlockEntity> blockEntities;
    private final List<Entity> entities = new ArrayList<>();
    private long gameTime;
    /** Particles shown (client addParticle) or sent (server sendParticles), in order. */
    public final List<Particle> particles = new ArrayList<>();
    /** Sounds played, in order. */
    public final List<Sound> sounds = new ArrayList<>();

    public record Particle(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz,
                           int count, double speed, boolean force, @Nullable ServerPlayer to) {
    }

    public record Sound(@Nullable Player player, @Nullable Entity entity, double x, double y, double z, SoundEvent sound,
                        SoundSource source, float volume, float pitch) {
    }

    protected Level(boolean clientSide, @Nullable Level shown) {
        this.f_46443_ = clientSide;
        this.shown = shown;
        // Shares the server level's block maps, so changes show on both sides at once, with no
        // sync delay.
        this.blocks = shown != null ? shown.blocks : new LinkedHashMap<>();
        this.blockEntities = shown != null ? shown.blockEntities : new LinkedHashMap<>();
    }

    public boolean m_5776_() { return this.f_46443_; }

    public long m_46467_() { return this.gameTime; }

    public void setGameTime(long gameTime) { this.gameTime = gameTime; }

    // ---- entities

    public boolean addEntity(Entity entity) {
        if (this.entities.contains(entity))
            return false;
        this.entities.add(entity);
        return true;
    }

    public void removeEntity(Entity entity) { this.entities.remove(entity); }

    /** Every entity this level holds (a client level: its own, then those of the level it shows). */
    public List<Entity> entities() {
        List<Entity> all = new ArrayList<>(this.entities);
        if (this.shown != null) {
            Set<UUID> own = new HashSet<>();
            for (Entity entity : this.entities)
                own.add(entity.m_20148_());
            for (Entity entity : this.shown.entities)
                if (!own.contains(entity.m_20148_()))
                    all.add(entity);
        }
        return all;
    }

    @Nullable
    public Entity m_6815_(int id) {
        for (Entity entity : entities())
            if (entity.m_19879_() == id)
                return entity;
        return null;
    }

    /** Every entity this level holds that is a {@code clazz}. */
    protected <T> List<T> entitiesOf(Class<T> clazz) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities())
            if (clazz.isInstance(entity))
                found.add(clazz.cast(entity));
        return found;
    }

    @Override
    public <T extends Entity> List<T> m_6443_(Class<T> clazz, AABB area, Predicate<? super T> filter) {
        List<T> found = entitiesOf(clazz);
        found.removeIf(entity -> !entity.m_20191_().m_82381_(area) || !filter.test(entity));
        return found;
    }

    @Override
    public List<? extends Player> m_6907_() { return entitiesOf(Player.class); }

    // ---- blocks

    public BlockState m_8055_(BlockPos pos) {
        BlockState state = this.blocks.get(pos);
        // No build height applies; the game gives void air above or below it.
        return state != null ? state : Blocks.f_50016_.m_49966_();
    }

    @Nullable
    public BlockEntity m_7702_(BlockPos pos) { return this.blockEntities.get(pos); }

    /**
     * Flags are ignored: no neighbour, shape or client updates follow, as in the game.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old == state)
            return false;
        if (state.m_60713_(Blocks.f_50016_))
            this.blocks.remove(pos);
        else
            this.blocks.put(pos, state);
        // The server runs the old block's removal hook but not the new block's placement hook,
        // which the game also runs.
        if (!this.f_46443_)
            old.m_60734_().m_6810_(old, this, pos, state, false);
        else if (!state.m_60713_(old.m_60734_()))
            removeBlockEntity(pos);
        if (state.m_155947_()) {
            BlockEntity blockEntity = this.blockEntities.get(pos);
            if (blockEntity == null) {
                blockEntity = ((EntityBlock) state.m_60734_()).m_142194_(pos, state);
                if (blockEntity != null) {
                    this.blockEntities.put(pos, blockEntity);
                    blockEntity.onLoad();
                }
            } else {
                blockEntity.setBlockState(state);
            }
        }
        return true;
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity blockEntity = this.blockEntities.remove(pos);
        if (blockEntity != null)
            blockEntity.m_7651_();
    }

    public boolean m_46961_(BlockPos pos, boolean dropBlock) {
        // dropBlock is ignored: nothing drops, no break effect is recorded, and the block always
        // becomes air.
        return !m_8055_(pos).m_60713_(Blocks.f_50016_) && m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    /** What a block item does when a player places a block: set the state, then the block's setPlacedBy. */
    public void placeBlock(BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        // The game's block item also plays a place sound; none is recorded here.
        if (m_7731_(pos, state, 11)) {
            BlockState placed = m_8055_(pos);
            placed.m_60734_().m_6402_(this, pos, placed, placer, stack);
        }
    }

    /**
     * Does nothing; the game sends the change to clients (server side) or re-renders it (client
     * side).
     */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    // ---- ticking

    /** One game tick: time + 1, then every block entity's ticker, then every own entity's tick. */
    public void tick() {
        this.gameTime++;
        tickBlockEntities();
        for (Entity entity : new ArrayList<>(this.entities))
            if (this.entities.contains(entity)) {
                entity.f_19797_++;
                entity.m_8119_();
            }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tickBlockEntities() {
        for (BlockEntity blockEntity : new ArrayList<>(this.blockEntities.values())) {
            if (blockEntity.m_58901_())
                continue;
            BlockState state = m_8055_(blockEntity.m_58899_());
            if (state.m_60734_() instanceof EntityBlock block) {
                BlockEntityTicker ticker = block.m_142354_(this, state, blockEntity.m_58903_());
                if (ticker != null)
                    ticker.tick(this, blockEntity.m_58899_(), state, blockEntity);
            }
        }
    }

    // ---- particles and sounds

    public void m_6493_(ParticleOptions type, boolean force, double x, double y, double z, double dx, double dy, double dz) {
        if (this.f_46443_)
            this.particles.add(new Particle(type, x, y, z, dx, dy, dz, 1, 0.0D, force, null));
    }

    public void m_6269_(@Nullable Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
        Vec3 pos = entity.m_20182_();
        // Recorded whatever the player; a game client plays it only for its own player, a server
        // for nearby others.
        this.sounds.add(new Sound(player, entity, pos.f_82479_, pos.f_82480_, pos.f_82481_, sound, source, volume, pitch));
    }

    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        this.sounds.add(new Sound(player, null, x, y, z, sound, source, volume, pitch));
    }
}
