/*
 * Exercises the patrol block and its linker, and the order items' particles, in a fresh server
 * level and its client view. The linker is used on blocks through a UseOnContext, and ticking the
 * level lets a linked block redirect nearby mis. Item inventory ticks draw order markers and link
 * lines, which the level records as particles. linked() builds the common setup: blocks placed by
 * A at P1 and P2, with P1 linked to P2. Static state is reset after every test: the LocalPlayer
 * field on Minecraft.m_91087_(), Screen.shiftDown and the two search configs.
 */
package net.Bellero.minfluence.patrol;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import com.mialliance.ModSounds;
import com.mialliance.entities.EntityMi;
import com.mialliance.entities.ModEntities;
import com.mialliance.item.ModItems;
import net.Bellero.minfluence.Scene;
import net.Bellero.minfluence.MinfluenceConfigs;
import net.Bellero.minfluence.block.StandardPatrolBlock;
import net.Bellero.minfluence.block.blockentity.StandardPatrolBlockEntity;
import net.Bellero.minfluence.registries.Minfluence_Blocks;
import net.Bellero.minfluence.registries.Minfluence_Items;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Launcher;

// Issue 4: the Standard Patrol Block, the Patrol Point Linker and the order particles of MiOrderMixin in play.
class PatrolTest {
    /**
     * P2 lies eight blocks along x from P1; the lines drawn later start over it at x 8.5.
     */
    private static final BlockPos P1 = new BlockPos(0, 64, 0), P2 = new BlockPos(8, 64, 0);
    private ServerLevel level;
    private ServerPlayer a, b;

    @BeforeAll
    static void load() {
        Launcher.load();
    }

    /**
     * Configs go back to their defaults, not to fixed numbers, so tests that change the radius or
     * on-top search leave later tests unaffected.
     */
    @AfterEach
    void reset() {
        Minecraft.m_91087_().f_91074_ = null;
        Screen.shiftDown = false;
        MinfluenceConfigs.PATROLBLOCK_SEARCH_RADIUS.set(MinfluenceConfigs.PATROLBLOCK_SEARCH_RADIUS.getDefault());
        MinfluenceConfigs.PATROLBLOCK_SEARCH_ONTOP.set(MinfluenceConfigs.PATROLBLOCK_SEARCH_ONTOP.getDefault());
    }

    private void world() {
        level = new MinecraftServer().m_129783_();
        a = Scene.player(level, "A");
        b = Scene.player(level, "B");
        // A stands above P1, and B two blocks away along z.
        a.setPos(0, 65, 0);
        b.setPos(0, 65, 2);
    }

    /**
     * A plain linker use on P2 stores it as the target, and a sneaking use on P1 links P1 to it
     * and must return SUCCESS. Shift is released afterwards so the caller's later uses don't
     * sneak.
     */
    private ItemStack linked() {
        world();
        for (BlockPos pos : List.of(P1, P2))
            level.placeBlock(pos, Minfluence_Blocks.StandardPatrolBlock.get().m_49966_(), a, new ItemStack(Minfluence_Blocks.StandardPatrolBlock.get().m_5456_()));
        ItemStack linker = new ItemStack(Minfluence_Items.PatrolPointLinker.get());
        use(level, a, linker, P2);
        a.setShiftKeyDown(true);
        assertEquals(InteractionResult.SUCCESS, use(level, a, linker, P1));
        a.setShiftKeyDown(false);
        return linker;
    }

    /**
     * The stack goes into the main hand as well as into the context, so the player holds the item
     * being used.
     */
    private static InteractionResult use(Level on, Player player, ItemStack stack, BlockPos pos) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return stack.m_41720_().m_6225_(new UseOnContext(on, player, InteractionHand.MAIN_HAND, stack, pos));
    }

    /**
     * Sets an exact position, objective and target before adding the mi, so the next tick sees it
     * in that starting state.
     */
    private EntityMi mi(RegistryObject<? extends EntityType<?>> type, Player owner, double x, double y, double z, String objective, BlockPos target) {
        EntityMi mi = (EntityMi) type.get().create(level);
        mi.setPos(x, y, z);
        mi.tame(owner);
        mi.Objective = objective;
        mi.ObjectiveTarget = target;
        level.addEntity(mi);
        return mi;
    }

    private StandardPatrolBlockEntity be(BlockPos pos) {
        return (StandardPatrolBlockEntity) level.m_7702_(pos);
    }

    private boolean isLinked(BlockPos pos) {
        return level.m_8055_(pos).m_61143_(StandardPatrolBlock.LINKED);
    }

    /**
     * Checks only the count and the first particle's position, which for these lines lies over P2.
     */
    private static void assertLine(List<Level.Particle> line, int size, double x, double y, double z) {
        assertEquals(size, line.size());
        assertEquals(List.of(x, y, z), List.of(line.get(0).x(), line.get(0).y(), line.get(0).z()));
    }

    @Test
    void linkerLinksPlacedBlocksAndTheBlockSendsOwnMisOn() {
        ItemStack linker = linked();
        // Both block entities record A, who placed them, as their placer.
        assertEquals(a.m_20148_(), be(P1).getPlayerPlacer());
        assertEquals(a.m_20148_(), be(P2).getPlayerPlacer());
        CompoundTag tag = linker.m_41784_();
        assertEquals(List.of(8, 64, 0), List.of(tag.m_128451_("TargetX"), tag.m_128451_("TargetY"), tag.m_128451_("TargetZ")));
        // The two linker uses record exactly these two sounds, in this order.
        assertEquals(List.of(ModSounds.SFX_POWEROFF.get(), ModSounds.SFX_POWERON.get()), level.sounds.stream().map(Level.Sound::sound).toList());
        Screen.shiftDown = true;
        List<Component> tooltip = new ArrayList<>();
        linker.m_41720_().m_7373_(linker, level, tooltip, TooltipFlag.NORMAL);
        // With shift held the stored target shows on the second tooltip line; a fresh linker
        // without a tag still gets a second line, but with no text.
        assertEquals("Linked to: {8, 64, 0}!", tooltip.get(1).getString());
        ItemStack unlinked = new ItemStack(Minfluence_Items.PatrolPointLinker.get());
        tooltip.clear();
        unlinked.m_41720_().m_7373_(unlinked, level, tooltip, TooltipFlag.NORMAL);
        assertEquals("", tooltip.get(1).getString());
        assertEquals(P2, be(P1).getDestination());
        assertTrue(isLinked(P1));
        // A's goob two blocks from P1, on Follow, is switched on the next tick to guard P1's
        // destination, P2.
        EntityMi guard = mi(ModEntities.GOOB, a, 2, 64, 0, "Follow", P1);
        level.tick();
        assertEquals("Guard", guard.Objective);
        assertEquals(P2, guard.ObjectiveTarget);
    }

    @Test
    void orderItemShowsParticlesOverOwnMisWithThatOrder() {
        world();
        // Of the four mis, only A's two at x 2 and -2 get markers; B's mi and A's goob nine blocks
        // away get none.
        a.setShiftKeyDown(true);
        EntityMi own = mi(ModEntities.GOOB, a, 2, 65, 0, "Follow", P1), own2 = mi(ModEntities.MI, a, -2, 65, 0, "Follow", P1);
        mi(ModEntities.GOOB, b, 0, 65, 2, "Follow", P1);
        mi(ModEntities.GOOB, a, 9, 65, 0, "Follow", P1);
        ItemStack follow = new ItemStack(ModItems.ORDER_FOLLOW.get());
        // At game time 11 the tick draws nothing, while at 10 it does, so markers appear only on
        // some ticks.
        level.setGameTime(11);
        follow.m_41720_().m_6883_(follow, level, a, 0, true);
        assertTrue(level.particles.isEmpty());
        level.setGameTime(10);
        follow.m_41720_().m_6883_(follow, level, a, 0, true);
        // Each marker sits half a block above its mi and is sent to A alone.
        assertEquals(List.of(List.of(2.0, 65.5, 0.0), List.of(-2.0, 65.5, 0.0)),
                level.particles.stream().map(p -> List.of(p.x(), p.y(), p.z())).toList());
        assertTrue(level.particles.stream().allMatch(p -> p.to() == a && p.type() == ParticleTypes.f_235902_));
        level.particles.clear();
        ItemStack guard = new ItemStack(ModItems.ORDER_GUARD.get());
        use(level, a, guard, P2);
        own2.ObjectiveTarget = P1;
        guard.m_41720_().m_6883_(guard, level, a, 0, true);
        // After the guard order is used on P2, only the goob at x 2 gets a marker.
        assertEquals(1, level.particles.size());
        assertEquals(List.of(2.0, 65.5, 0.0, a), List.of(level.particles.get(0).x(), level.particles.get(0).y(), level.particles.get(0).z(), level.particles.get(0).to()));
        Level client = level.clientView();
        LocalPlayer local = new LocalPlayer(client, a.m_36316_());
        local.setPos(0, 65, 0);
        local.setShiftKeyDown(true);
        client.setGameTime(10);
        guard.m_41720_().m_6883_(guard, client, local, 0, true);
        // On the client view, a sneaking local player at A's spot gets a 17-particle line from
        // over P2, not per-mi markers.
        assertLine(client.particles, 17, 8.5, 65.0, 0.5);
        assertTrue(client.particles.stream().allMatch(p -> p.type() == ParticleTypes.f_123744_));
    }

    @Test
    void blockSkipsOtherOwnersBlacklistedTurretsFarAndIdleMis() {
        linked();
        // Each of these is B's, a type the block leaves alone, or A's goob twelve blocks out, so a
        // tick must keep them all on Follow at P1.
        List<EntityMi> kept = new ArrayList<>(List.of(mi(ModEntities.GOOB, b, 1, 64, 1, "Follow", P1), mi(ModEntities.TONK_TURRET, a, 1, 64, 1, "Follow", P1),
                mi(ModEntities.BILLOO, a, 1, 64, 1, "Follow", P1), mi(ModEntities.PLANE, a, 1, 64, 1, "Follow", P1),
                mi(ModEntities.SUBMIRINE, a, 1, 64, 1, "Follow", P1), mi(ModEntities.CORVETTE, a, 1, 64, 1, "Follow", P1),
                mi(ModEntities.BOMBIMI, a, 1, 64, 1, "Follow", P1), mi(ModEntities.GOOB, a, 12, 64, 0, "Follow", P1)));
        EntityMi idle = mi(ModEntities.GOOB, a, 1, 64, 1, null, P1);
        level.tick();
        for (EntityMi mi : kept) {
            assertEquals("Follow", mi.Objective, mi.m_6095_().toString());
            assertEquals(P1, mi.ObjectiveTarget, mi.m_6095_().toString());
        }
        // A mi with no objective is left without one.
        assertNull(idle.Objective);
        assertEquals(P1, idle.ObjectiveTarget);
        // With the radius at 1.0, a goob about two blocks above P1 stays on Follow until on-top
        // search is turned on, then it is sent to guard P2.
        MinfluenceConfigs.PATROLBLOCK_SEARCH_RADIUS.set(1.0);
        EntityMi above = mi(ModEntities.GOOB, a, 0.5, 66.2, 0.5, "Follow", P1);
        level.tick();
        assertEquals("Follow", above.Objective);
        MinfluenceConfigs.PATROLBLOCK_SEARCH_ONTOP.set(true);
        level.tick();
        assertEquals(List.of("Guard", P2), List.of(above.Objective, above.ObjectiveTarget));
    }

    @Test
    void brokenDestinationUnlinksOnTheNextHundredthTick() {
        linked();
        level.m_46961_(P2, false);
        // Breaking P2 does not unlink P1 at once: from time 98 the first tick keeps the link and
        // the second clears both destination and LINKED.
        level.setGameTime(98);
        level.tick();
        assertEquals(P2, be(P1).getDestination());
        assertTrue(isLinked(P1));
        level.tick();
        assertNull(be(P1).getDestination());
        assertFalse(isLinked(P1));
    }

    @Test
    void linkerRefusesEmptySneakingUseOtherBlocksAndClientSide() {
        world();
        level.placeBlock(P1, Minfluence_Blocks.StandardPatrolBlock.get().m_49966_(), a, ItemStack.f_41583_);
        ItemStack linker = new ItemStack(Minfluence_Items.PatrolPointLinker.get());
        a.setShiftKeyDown(true);
        // A sneaking use with a linker that holds no target is refused and links nothing.
        assertEquals(InteractionResult.PASS, use(level, a, linker, P1));
        assertNull(be(P1).getDestination());
        assertFalse(isLinked(P1));
        a.setShiftKeyDown(false);
        level.m_7731_(P2, Blocks.f_50752_.m_49966_(), 3);
        use(level, a, linker, P2);
        // After a plain use on a different block at P2, a client-side use on P1 still returns
        // SUCCESS, yet no TargetX is stored and neither level recorded a sound.
        assertEquals(InteractionResult.SUCCESS, use(level.clientView(), a, linker, P1));
        assertFalse(linker.m_41784_().m_128441_("TargetX"));
        assertTrue(level.sounds.isEmpty() && level.clientView().sounds.isEmpty());
    }

    @Test
    void blockEntityKeepsDestinationAndPlacerThroughNbtAndUpdateTag() {
        linked();
        StandardPatrolBlockEntity loaded = new StandardPatrolBlockEntity(P1, level.m_8055_(P1));
        // A fresh block entity loaded from saved NBT must get back both destination and placer.
        loaded.m_142466_(be(P1).saveWithoutMetadata());
        assertEquals(List.of(P2, a.m_20148_()), List.of(loaded.getDestination(), loaded.getPlayerPlacer()));
        CompoundTag update = be(P1).m_5995_();
        assertEquals(List.of(8, 64, 0, a.m_20148_()),
                List.of(update.m_128451_("TargetX"), update.m_128451_("TargetY"), update.m_128451_("TargetZ"), update.m_128342_("PlayerPlacer")));
        level.m_46961_(P2, false);
        level.setGameTime(99);
        level.tick();
        // Loading the new update tag into the copy that still holds P2 must null it, so a tag
        // without a target resets the destination rather than keeping the old one.
        loaded.m_142466_(be(P1).m_5995_());
        assertNull(loaded.getDestination());
    }

    @Test
    void clientShowsLinesToThePlacerHoldingALinker() {
        ItemStack linker = linked();
        Level client = level.clientView();
        LocalPlayer local = new LocalPlayer(client, b.m_36316_());
        local.setItemInHand(InteractionHand.MAIN_HAND, linker);
        Minecraft.m_91087_().f_91074_ = local;
        client.setGameTime(19);
        client.tick();
        // With B as the client player, holding the linker draws nothing at time 19.
        assertTrue(client.particles.isEmpty());
        local = new LocalPlayer(client, a.m_36316_());
        local.setItemInHand(InteractionHand.MAIN_HAND, linker);
        Minecraft.m_91087_().f_91074_ = local;
        client.setGameTime(39);
        client.tick();
        // With A, who placed the blocks, the tick at 39 draws a 16-particle line from over P2; its
        // last four are one type and then three of another.
        assertLine(client.particles, 16, 8.5, 65.5, 0.5);
        assertEquals(List.of(ParticleTypes.f_123797_, ParticleTypes.f_123745_, ParticleTypes.f_123745_, ParticleTypes.f_123745_),
                client.particles.subList(12, 16).stream().map(Level.Particle::type).toList());
        client.particles.clear();
        local.setPos(0, 65, 4);
        local.setShiftKeyDown(true);
        // Sneaking at (0, 65, 4), the linker's own inventory tick draws an 18-particle line, all
        // of one type.
        linker.m_41720_().m_6883_(linker, client, local, 0, true);
        assertLine(client.particles, 18, 8.5, 65.5, 0.5);
        assertTrue(client.particles.stream().allMatch(p -> p.type() == ParticleTypes.f_123744_));
    }
}
