/*
 * Checks in live play that the config switches change MI Alliance's colony cores, mis and
 * relicoids. Each test sets config values directly, builds fresh server levels from a new
 * MinecraftServer, spawns blocks or entities, ticks, and inspects the result. After each test,
 * every switch the class changes is reset to its default, so the tests do not depend on each
 * other's order.
 */
package net.Bellero.minfluence.config;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.mialliance.block.ModBlocks;
import com.mialliance.entities.EntityMi;
import com.mialliance.entities.EntityRelicoid;
import com.mialliance.entities.ModEntities;
import net.Bellero.minfluence.MinfluenceConfigs;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.ForgeConfigSpec;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Launcher;

// Issue 10: the config switches change MI Alliance's colony cores, mis and relicoids in play.
class ConfigSwitchesTest {
    /**
     * The block position the tests build on. A second position is derived from it with m_7494_.
     */
    private static final BlockPos P = new BlockPos(4, 64, 4);

    @BeforeAll
    static void load() {
        Launcher.load();
    }

    @AfterEach
    void restoreConfigs() {
        // Lists every value the tests change. A test that changes another switch must add it here,
        // or its value leaks into later tests.
        for (ForgeConfigSpec.ConfigValue<?> v : List.of(MinfluenceConfigs.PLAYER_COLONIES, MinfluenceConfigs.ALLIANCE_COLONIES,
                MinfluenceConfigs.MI_BUILDING, MinfluenceConfigs.MI_BLOCKBREAKING, MinfluenceConfigs.MI_SUFFOCATION,
                MinfluenceConfigs.MI_FALLDAMAGE, MinfluenceConfigs.RELICOID_LIFESPAN, MinfluenceConfigs.RELICOID_BLOCKBREAKING))
            reset(v);
    }

    private static <T> void reset(ForgeConfigSpec.ConfigValue<T> value) {
        // Writes the spec's default back, so the next test starts from the shipped settings.
        value.set(value.getDefault());
    }

    private static ServerLevel level() {
        // A new server per call, so no blocks or entities carry over between cases.
        return new MinecraftServer().m_129783_();
    }

    private static <T extends Entity> T spawn(Level level, T entity) {
        // Every entity spawned by these helpers starts at (0, 64, 0).
        entity.setPos(0, 64, 0);
        level.addEntity(entity);
        return entity;
    }

    private static EntityMi mi(Level level) {
        return spawn(level, new EntityMi(ModEntities.MI.get(), level));
    }

    private static EntityRelicoid relicoid(Level level) {
        return spawn(level, new EntityRelicoid(ModEntities.RELICOID.get(), level));
    }

    private static void tick(Level level, int times) {
        for (int i = 0; i < times; i++) level.tick();
    }

    // Which cores survive a server tick: [tubian, alliance] for the given switches.
    private static boolean[] coresLeft(boolean player, boolean alliance) {
        // Set before the level exists, so the first tick already sees them.
        MinfluenceConfigs.PLAYER_COLONIES.set(player);
        MinfluenceConfigs.ALLIANCE_COLONIES.set(alliance);
        ServerLevel level = level();
        BlockPos other = P.m_7494_();
        level.m_7731_(P, ModBlocks.TUBIAN_CORE.get().m_49966_(), 3);
        level.m_7731_(other, ModBlocks.CORE.get().m_49966_(), 3);
        // One tick is enough for a core's server tick to remove it.
        level.tick();
        return new boolean[] {level.m_8055_(P).m_60734_() == ModBlocks.TUBIAN_CORE.get(),
                level.m_8055_(other).m_60734_() == ModBlocks.CORE.get()};
    }

    @Test // a core's server tick destroys only the kind of core whose colonies are switched off
    void coreTickDestroysCoresOfSwitchedOffColonies() {
        // Both on: both cores stay. Tubian off: only the tubian core goes. Alliance off: only the
        // alliance core goes.
        assertArrayEquals(new boolean[] {true, true}, coresLeft(true, true));
        assertArrayEquals(new boolean[] {false, true}, coresLeft(false, true));
        assertArrayEquals(new boolean[] {true, false}, coresLeft(true, false));
    }

    @Test // without alliance colonies a colony or builder mi hunts on its next tick instead of building
    void miTickDropsColonyAndBuildOrdersWithoutAllianceColonies() {
        // The same setup runs once with the switch on and once with it off.
        for (boolean on : new boolean[] {true, false}) {
            MinfluenceConfigs.ALLIANCE_COLONIES.set(on);
            ServerLevel level = level();
            EntityMi colonist = mi(level), builder = mi(level);
            colonist.Objective = "Colony";
            builder.Objective = "Guard";
            builder.MissionType = "Build";
            builder.ObjectiveTarget = P;
            level.tick();
            // On: the colonist keeps "Colony" and has no mission. Off: its objective is cleared
            // and its mission becomes "Hunt".
            assertEquals(on ? "Colony" : null, colonist.Objective);
            assertEquals(on ? null : "Hunt", colonist.MissionType);
            // On: the builder keeps "Guard"/"Build" and places plating at P. Off: it switches to
            // "Hunt" and P stays empty of plating.
            assertEquals(on ? "Guard" : null, builder.Objective);
            assertEquals(on ? "Build" : "Hunt", builder.MissionType);
            assertEquals(on, level.m_8055_(P).m_60734_() == ModBlocks.ENDIMIUM_PLATING.get());
        }
    }

    @Test // MI_BUILDING gates isBuilder and BuilderMi, MI_BLOCKBREAKING gates canBeMined
    void miBuildingAndMiningFollowTheirSwitches() {
        Block plating = ModBlocks.ENDIMIUM_PLATING.get();
        for (boolean on : new boolean[] {true, false}) {
            // Both switches take the same value, so one loop covers building and mining together.
            MinfluenceConfigs.MI_BUILDING.set(on);
            MinfluenceConfigs.MI_BLOCKBREAKING.set(on);
            ServerLevel level = level();
            EntityMi mi = mi(level);
            mi.MissionType = "Build";
            mi.ObjectiveTarget = P;
            assertEquals(on, mi.isBuilder());
            level.tick();
            // The mi's tick places plating at P only when building is on.
            assertEquals(on, level.m_8055_(P).m_60734_() == plating);
            mi.ObjectiveTarget = P.m_7494_();
            // A direct BuilderMi call with the target above P checks the builder method by itself,
            // outside the tick.
            mi.BuilderMi();
            assertEquals(on, level.m_8055_(P.m_7494_()).m_60734_() == plating);
            assertEquals(on, mi.canBeMined(plating.m_49966_()));
            // This vanilla block is refused with either switch, so MI_BLOCKBREAKING can only
            // narrow what may be mined.
            assertFalse(mi.canBeMined(Blocks.f_50752_.m_49966_()));
        }
    }

    // The mi's health after one hit of 5 of the given type, with the given suffocation and fall damage switches.
    private static float healthAfter(boolean suffocation, boolean fall, DamageSource source) {
        // A fresh mi starts at 20 health, so a 5-point hit that lands leaves 15 and a spared hit
        // leaves 20.
        MinfluenceConfigs.MI_SUFFOCATION.set(suffocation);
        MinfluenceConfigs.MI_FALLDAMAGE.set(fall);
        EntityMi mi = mi(level());
        mi.m_6469_(source, 5.0F);
        return mi.m_21223_();
    }

    @Test // switching off suffocation or fall damage spares the mi that damage only
    void miDamageSwitchesSpareOnlyInWallAndFallDamage() {
        DamageSource wall = new DamageSource(DamageTypes.f_268612_), fall = new DamageSource(DamageTypes.f_268671_),
                other = new DamageSource(DamageTypes.GENERIC);
        // Both on: the wall and fall hits each cost 5, leaving 15.
        assertEquals(15.0F, healthAfter(true, true, wall));
        assertEquals(15.0F, healthAfter(true, true, fall));
        // Suffocation off: the wall hit is spared (20) but the fall hit still lands (15).
        assertEquals(20.0F, healthAfter(false, true, wall));
        assertEquals(15.0F, healthAfter(false, true, fall));
        // Fall damage off: the fall hit is spared (20) but the wall hit still lands (15).
        assertEquals(20.0F, healthAfter(true, false, fall));
        assertEquals(15.0F, healthAfter(true, false, wall));
        // With both off, a generic hit still costs 5.
        assertEquals(15.0F, healthAfter(false, false, other));
    }

    @Test // a server relicoid that is no guardian is discarded after its lifespan, never with lifespan 0
    void relicoidDespawnsAfterLifespanUnlessGuardianOrZero() {
        // A lifespan of 3 ticks.
        MinfluenceConfigs.RELICOID_LIFESPAN.set(3);
        ServerLevel level = level();
        EntityRelicoid plain = relicoid(level), guardian = relicoid(level);
        guardian.setGuardian(true);
        // A relicoid in the client view of the level must never despawn, however long it ticks.
        Level client = level.clientView();
        EntityRelicoid seen = relicoid(client);
        // After 2 server ticks, plain is still present. The third tick uses up its lifespan of 3
        // and removes it.
        tick(level, 2);
        tick(client, 5);
        assertFalse(plain.isRemoved());
        level.tick();
        assertTrue(plain.isRemoved());
        // It is discarded rather than killed.
        assertEquals(Entity.RemovalReason.DISCARDED, plain.getRemovalReason());
        // The guardian survives 8 ticks in total, well past the lifespan of 3.
        tick(level, 5);
        assertFalse(guardian.isRemoved());
        assertFalse(seen.isRemoved());
        // A lifespan of 0 disables despawning, so 10 ticks leave the relicoid in place.
        MinfluenceConfigs.RELICOID_LIFESPAN.set(0);
        ServerLevel other = level();
        EntityRelicoid ageless = relicoid(other);
        tick(other, 10);
        assertFalse(ageless.isRemoved());
    }

    @Test // the remaining lifespan is saved as lifespan and a loaded relicoid despawns when it runs out
    void relicoidLifespanSurvivesSaveAndLoad() {
        MinfluenceConfigs.RELICOID_LIFESPAN.set(10);
        ServerLevel level = level();
        EntityRelicoid old = relicoid(level);
        tick(level, 4);
        // Lifespan 10 minus 4 ticks saves 6 as "lifespan".
        CompoundTag tag = old.saveWithoutId(new CompoundTag());
        assertEquals(6, tag.m_128451_("lifespan"));
        ServerLevel next = level();
        EntityRelicoid loaded = relicoid(next);
        // Loading replaces the configured 10 with the saved 6. The loaded relicoid survives 5
        // ticks and is removed on the sixth.
        loaded.load(tag);
        tick(next, 5);
        assertFalse(loaded.isRemoved());
        next.tick();
        assertTrue(loaded.isRemoved());
    }

    @Test // RELICOID_BLOCKBREAKING off makes canDestroy false; on, MI Alliance's own answer stands
    void relicoidBlockBreakingFollowsItsSwitch() {
        ServerLevel level = level();
        level.m_7731_(P, ModBlocks.ENDIMIUM_PLATING.get().m_49966_(), 3);
        EntityRelicoid relicoid = relicoid(level);
        // With the switch at its default (on), MI Alliance decides: plating at P can be destroyed,
        // the position above it cannot.
        assertTrue(relicoid.canDestroy(P));
        assertFalse(relicoid.canDestroy(P.m_7494_()));
        MinfluenceConfigs.RELICOID_BLOCKBREAKING.set(false);
        // With the switch off, the same plating can no longer be destroyed.
        assertFalse(relicoid.canDestroy(P));
    }
}
