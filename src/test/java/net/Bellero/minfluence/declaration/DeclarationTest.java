/*
 * Checks how players' declarations toward each other (PEACE, NEUTRAL, WAR) are picked on the
 * declaration scroll's screen, kept in saved data and carried by the client-to-server message, and
 * how they steer mi hostility and area damage. Each test gets a new server level with players A, B
 * and C logged in, and A is the player whose client view and screen are driven. The helpers open
 * the screen through the scroll item, find buttons by texture and tooltip, write declarations
 * straight into SavedDeclarationData, and measure damage by resetting targets before each attack.
 * The teardown restores the Minecraft fields, the client player and the friendly-fire config so no
 * test inherits another's state.
 */
package net.Bellero.minfluence.declaration;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import com.mialliance.entities.EntityBombimi;
import com.mialliance.entities.EntityMi;
import com.mialliance.entities.MiFlamethrowerGoal;
import com.mialliance.entities.ModEntities;
import io.netty.buffer.Unpooled;
import net.Bellero.minfluence.Scene;
import net.Bellero.minfluence.MinfluenceConfigs;
import net.Bellero.minfluence.guis.miGuis.declaration.DeclarationScreen;
import net.Bellero.minfluence.networking.AggressionListClientToServer;
import net.Bellero.minfluence.registries.Minfluence_Items;
import net.Bellero.minfluence.registries.Minfluence_Messages;
import net.Bellero.minfluence.savedData.Aggression;
import net.Bellero.minfluence.savedData.SavedDeclarationData;
import net.Bellero.minfluence.savedData.SavedPlayersData;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Launcher;
import standin.Server;

// Issue 5: declarations of peace, neutrality and war, and the friendly-fire fix.
class DeclarationTest {
    /**
     * Its player and screen fields are written by use and cleared in reset, because several checks
     * read mc.screen to learn whether a screen opened.
     */
    private final Minecraft mc = Minecraft.m_91087_();
    private ServerLevel level;
    private ServerPlayer a, b, c;

    @BeforeAll
    static void load() {
        Launcher.load();
    }

    @BeforeEach
    void world() {
        level = new MinecraftServer().m_129783_();
        // Login order fixes the order that the player lists are asserted in: A, B, C.
        a = player("A");
        b = player("B");
        c = player("C");
    }

    @AfterEach
    void reset() {
        mc.f_91074_ = null;
        mc.screen = null;
        Server.setClientPlayer(null);
        // The config value outlives a test, so any test that switches FIX_FRIENDLYFIRE must have
        // it put back to its default here.
        MinfluenceConfigs.FIX_FRIENDLYFIRE.set(MinfluenceConfigs.FIX_FRIENDLYFIRE.getDefault());
    }

    private ServerPlayer player(String name) {
        ServerPlayer p = Scene.player(level, name);
        Server.logIn(p);
        return p;
    }

    /**
     * A null owner yields an unowned mi, which the tests call wild.
     */
    private <T extends EntityMi> T mi(RegistryObject<EntityType<T>> type, Player owner) {
        return Scene.mi(level, type.get(), owner, 1, 1);
    }

    /**
     * Installs A as the local and client player whatever p is, then gives p a new scroll and calls
     * m_7203_ on the given side. It returns mc.screen, so a null result means no screen opened
     * only if the caller cleared mc.screen first.
     */
    private Object use(Level side, Player p) {
        mc.f_91074_ = new LocalPlayer(level.clientView(), a.m_36316_());
        Server.setClientPlayer(a);
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Minfluence_Items.DeclarationScroll.get()));
        Minfluence_Items.DeclarationScroll.get().m_7203_(side, p, InteractionHand.MAIN_HAND);
        return mc.screen;
    }

    private static GuiGraphics draw(DeclarationScreen screen, int x, int y) {
        GuiGraphics g = new GuiGraphics();
        screen.m_88315_(g, x, y, 0f);
        return g;
    }

    private static List<String> textures(GuiGraphics g) {
        // Cuts each texture path down to its file name and keeps only the button textures, so
        // ".../selectedmineutral.png" becomes "selectedmineutral.png".
        return g.blits.stream().map(bl -> bl.texture().m_135815_().replaceAll(".*/", "")).filter(t -> t.startsWith("mi") || t.startsWith("sel")).toList();
    }

    /**
     * endsWith("miwar.png") also matches "selectedmiwar.png", so both states are found; the rows
     * are told apart by redrawing with the mouse 10 pixels inside each candidate and reading its
     * tooltip. Throws NoSuchElementException when no button matches.
     */
    private static GuiGraphics.Blit warButton(DeclarationScreen screen, String name) {
        return draw(screen, 0, 0).blits.stream().filter(bl -> bl.texture().m_135815_().endsWith("miwar.png"))
                .filter(bl -> draw(screen, bl.x() + 10, bl.y() + 10).tooltips.stream().anyMatch(t -> t.text().equals("Declare war on |" + name + "|")))
                .findFirst().orElseThrow();
    }

    private void declare(Player p, Player q, Aggression aggression) {
        // Writes p's declaration straight into saved data, bypassing both the screen and the
        // message.
        SavedDeclarationData.setAggressionMapList(p.m_20148_(), new HashMap<>(Map.of(q.m_20148_(), aggression)), level);
    }

    private Map<UUID, Aggression> saved(Player p) {
        return SavedDeclarationData.get(level, p.m_20148_()).getAggressionMap();
    }

    private void fortyTicks() {
        for (int i = 0; i < 40; i++) level.tick();
    }

    /**
     * Each target is set back to its m_21233_ value before the attack, so damage from an earlier
     * call on the same array is not counted; the result is every target whose m_21223_ then ends
     * below m_21233_. An attacker spawned inside the Runnable is not among the targets.
     */
    private static Set<LivingEntity> hit(Runnable attack, LivingEntity... targets) {
        for (LivingEntity t : targets) t.m_21153_(t.m_21233_());
        attack.run();
        return Arrays.stream(targets).filter(t -> t.m_21223_() < t.m_21233_()).collect(Collectors.toSet());
    }

    @Test
    void warClickedOnTheScreenIsSavedWhenItCloses() {
        DeclarationScreen screen = assertInstanceOf(DeclarationScreen.class, use(level, a));
        GuiGraphics.Blit war = warButton(screen, "B");
        // Clicks the same point whose tooltip identified the button.
        screen.m_6375_(war.x() + 10, war.y() + 10, 0);
        // Closing through m_7379_ is what stores the choice: the map then holds WAR for B, NEUTRAL
        // for C, whose button was never clicked, and no entry for A.
        screen.m_7379_();
        assertNull(mc.screen);
        assertEquals(Map.of(b.m_20148_(), Aggression.WAR, c.m_20148_(), Aggression.NEUTRAL), saved(a));
    }

    @Test
    void scrollShowsOtherPlayersWithTheirDeclarationsAndOpensOnlyOnServerNotSneaking() {
        DeclarationScreen screen = (DeclarationScreen) use(level, a);
        // A's own UUID is left out of the list.
        assertEquals(List.of(b.m_20148_(), c.m_20148_()), screen.playerList);
        // With no declarations, each of the two rows draws its neutral button already selected
        // plus plain peace and war buttons, hence a count of 2 per texture.
        assertEquals(Map.of("selectedmineutral.png", 2L, "mipeace.png", 2L, "miwar.png", 2L),
                textures(draw(screen, 0, 0)).stream().collect(Collectors.groupingBy(t -> t, Collectors.counting())));
        declare(a, b, Aggression.WAR);
        // Cleared before each further use so that its return value reflects only the new call.
        mc.screen = null;
        assertTrue(warButton((DeclarationScreen) use(level, a), "B").texture().m_135815_().endsWith("selectedmiwar.png"));
        mc.screen = null;
        // Sneaking, or using the scroll on the client view with a LocalPlayer, opens nothing.
        a.setShiftKeyDown(true);
        assertNull(use(level, a));
        LocalPlayer local = new LocalPlayer(level.clientView(), a.m_36316_());
        assertNull(use(level.clientView(), local));
    }

    @Test
    void playerListDeclarationsAndMessageSurviveNbtAndTheWire() {
        // Round-trips the player data through m_7176_ and load; both lists keep login order.
        SavedPlayersData players = SavedPlayersData.load(SavedPlayersData.get(level).m_7176_(new CompoundTag()));
        assertEquals(List.of(a.m_20148_(), b.m_20148_(), c.m_20148_()), players.getplayerList());
        assertEquals(List.of("A", "B", "C"), players.getPlayerNameList());
        HashMap<UUID, Aggression> map = new HashMap<>(Map.of(a.m_20148_(), Aggression.PEACE, b.m_20148_(), Aggression.NEUTRAL, c.m_20148_(), Aggression.WAR));
        Server.setClientPlayer(a);
        // The message is credited to the client player set just above, so the map lands under A.
        Minfluence_Messages.sendToServer(new AggressionListClientToServer(map));
        assertEquals(map, saved(a));
        assertEquals(map, SavedDeclarationData.load(SavedDeclarationData.get(level, a.m_20148_()).m_7176_(new CompoundTag())).getAggressionMap());
        // A hand-built tag with ordinal 7, which matches no Aggression constant, loads as NEUTRAL.
        CompoundTag entry = new CompoundTag();
        entry.m_128362_("uuid", b.m_20148_());
        entry.m_128405_("aggression", 7);
        ListTag list = new ListTag();
        list.add(entry);
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("aggressionlist", list);
        assertEquals(Map.of(b.m_20148_(), Aggression.NEUTRAL), SavedDeclarationData.load(tag).getAggressionMap());
        // The wire format is an int count, then per entry a UUID and an int ordinal; decoding
        // ordinal 9 and encoding again writes NEUTRAL's ordinal.
        FriendlyByteBuf in = new FriendlyByteBuf(Unpooled.buffer()), out = new FriendlyByteBuf(Unpooled.buffer());
        in.writeInt(1);
        in.m_130077_(b.m_20148_());
        in.writeInt(9);
        new AggressionListClientToServer(in).toBytes(out);
        assertEquals(List.of(1, b.m_20148_(), Aggression.NEUTRAL.ordinal()), List.of(out.readInt(), out.m_130259_(), out.readInt()));
    }

    @Test
    void hostilityFollowsDeclarationsAndIsRereadEveryFortyTicks() {
        EntityMi mine = mi(ModEntities.GOOB, a), mine2 = mi(ModEntities.GOOB, a), theirs = mi(ModEntities.GOOB, b);
        EntityMi wild = mi(ModEntities.GOOB, null), wild2 = mi(ModEntities.GOOB, null);
        // Without declarations A's mi spares A but not B; the unowned mis are hostile to both
        // players; owned and unowned mis are hostile to each other; two unowned mis, or two of
        // A's, are not.
        assertFalse(mine.CheckPlayerHostility(a));
        assertTrue(mine.CheckPlayerHostility(b));
        assertTrue(wild.CheckPlayerHostility(a) && wild.CheckPlayerHostility(b));
        assertTrue(mine.CheckPlayerMiHostility(wild) && wild.CheckPlayerMiHostility(mine));
        assertFalse(wild.CheckPlayerMiHostility(wild2) || mine.CheckPlayerMiHostility(mine2));
        assertTrue(mine.CheckPlayerMiHostility(theirs));
        // Declaring PEACE has no effect at first: the mi still sees B and B's mi as hostile until
        // level.tick() has run 40 times.
        declare(a, b, Aggression.PEACE);
        assertTrue(mine.CheckPlayerHostility(b) && mine.CheckPlayerMiHostility(theirs));
        fortyTicks();
        assertFalse(mine.CheckPlayerHostility(b) || mine.CheckPlayerMiHostility(theirs));
        // WAR and NEUTRAL both leave B hostile after the reread, unlike PEACE.
        for (Aggression aggression : List.of(Aggression.WAR, Aggression.NEUTRAL)) {
            declare(a, b, aggression);
            fortyTicks();
            assertTrue(mine.CheckPlayerHostility(b) && mine.CheckPlayerMiHostility(theirs), aggression.name());
        }
    }

    @Test
    void bombimiAndFlamethrowersSpareTheirOwnSideWithTheFix() {
        // With FIX_FRIENDLYFIRE on and A at war with B, the bombimi's blast, the flamethrower goal
        // and the turret's m_6504_ each harm B and B's mi but spare A and A's mi.
        MinfluenceConfigs.FIX_FRIENDLYFIRE.set(true);
        declare(a, b, Aggression.WAR);
        EntityMi mine = mi(ModEntities.GOOB, a), theirs = mi(ModEntities.GOOB, b);
        LivingEntity[] all = {a, mine, b, theirs};
        assertEquals(Set.of(b, theirs), hit(() -> mi(ModEntities.BOMBIMI, a).blast(), all));
        assertEquals(Set.of(b, theirs), hit(() -> new MiFlamethrowerGoal(mi(ModEntities.GOOB, a)).attack(theirs), all));
        assertEquals(Set.of(b, theirs), hit(() -> mi(ModEntities.TONK_TURRET_FLAMETHROWER, a).m_6504_(theirs, 0f), all));
    }

    @Test
    void friendlyFireRulesWithTheFixOnAndOff() {
        EntityMi mine = mi(ModEntities.GOOB, a), theirs = mi(ModEntities.GOOB, b), wild = mi(ModEntities.GOOB, null);
        EntityMi shielded = mi(ModEntities.GOOB, b);
        shielded.setInvulnerable(true);
        LivingEntity[] all = {a, mine, b, theirs, wild, shielded};
        // At PEACE the blast spares both sides and hurts only the unowned mi; the invulnerable mi
        // of B is untouched in every check.
        declare(a, b, Aggression.PEACE);
        MinfluenceConfigs.FIX_FRIENDLYFIRE.set(true);
        assertEquals(Set.of(wild), hit(() -> mi(ModEntities.BOMBIMI, a).blast(), all));
        declare(a, b, Aggression.WAR);
        // Grounding every target except B's mi makes the flak blast hit that mi alone. The
        // grounding stays for the later attacks, and the flamethrowers and the plain blast below
        // still reach the grounded B and the unowned mi.
        for (LivingEntity e : List.of(a, mine, b, wild)) e.setOnGround(true);
        EntityBombimi flak = mi(ModEntities.BOMBIMI, a);
        flak.setFlak(true);
        assertEquals(Set.of(theirs), hit(flak::blast, all));
        assertEquals(Set.of(b, theirs, wild), hit(() -> new MiFlamethrowerGoal(mi(ModEntities.GOOB, a)).attack(theirs), all));
        assertEquals(Set.of(b, theirs, wild), hit(() -> mi(ModEntities.TONK_TURRET_FLAMETHROWER, a).m_6504_(theirs, 0f), all));
        // With the setting off, PEACE no longer shields B's side: the blast hurts B, B's mi and
        // the unowned mi, and both flamethrowers also hurt A, while A's own mi is spared by all
        // three.
        MinfluenceConfigs.FIX_FRIENDLYFIRE.set(false);
        declare(a, b, Aggression.PEACE);
        assertEquals(Set.of(b, theirs, wild), hit(() -> mi(ModEntities.BOMBIMI, a).blast(), all));
        assertEquals(Set.of(a, b, theirs, wild), hit(() -> new MiFlamethrowerGoal(mi(ModEntities.GOOB, a)).attack(theirs), all));
        assertEquals(Set.of(a, b, theirs, wild), hit(() -> mi(ModEntities.TONK_TURRET_FLAMETHROWER, a).m_6504_(theirs, 0f), all));
        // The invulnerable mi is not set burning by the flame attacks either.
        assertFalse(shielded.isOnFire());
    }
}
