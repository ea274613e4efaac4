/*
 * Tests the vanity items of mis: a recruit item used on a mi puts one item into the vanity slot
 * that matches the player's selected slot, and the six slots survive a save and reload. The head
 * layer on the mi renderers draws the worn item in the HEAD context, with a per-item offset, at
 * zero scale on vehicle types, and as a skull for a player head. Further cases check when a
 * recruit is refused, how the mivisor animation follows the clock, and how the tooltips change
 * with shift. Each test gets a fresh level and two players. Tests that change global state (the
 * Blaze3D clock and Screen.shiftDown) restore it in a finally block.
 */
package net.Bellero.minfluence.vanity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.IntStream;

import com.mialliance.entities.EntityMi;
import com.mialliance.entities.ModEntities;
import com.mojang.blaze3d.Blaze3D;
import com.mojang.blaze3d.vertex.PoseStack;
import net.Bellero.minfluence.Scene;
import net.Bellero.minfluence.item.custom.client.combineMi.combinemirenderer;
import net.Bellero.minfluence.mixinInterfaces.MiVanityInterface;
import net.Bellero.minfluence.registries.Minfluence_Items;
import net.Bellero.minfluence.renderStuff_RENAME_LATER_PLEASE.ModelMiVanityHead;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.SkullBlockRenderer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.renderer.GeoItemRenderer;
import standin.Launcher;

// Issue 8: vanity recruits, a mi's vanity slots and the head layer that draws them.
class VanityTest {
    /**
     * The two results the tests expect from using a recruit: SUCCESS when it is applied and PASS
     * when it is refused.
     */
    private static final InteractionResult OK = InteractionResult.SUCCESS, NO = InteractionResult.PASS;
    /**
     * Rebuilt before every test, so mis and players from one test never carry over into the next.
     */
    private ServerLevel level;
    /**
     * Every mi the tests build is owned by a, while b is the other player for the foreign-owner
     * and creative cases.
     */
    private ServerPlayer a, b;

    @BeforeAll
    static void load() {
        // Runs once for the class, before any test builds a server or looks up an item.
        Launcher.load();
    }

    @BeforeEach
    void world() {
        level = new MinecraftServer().m_129783_();
        a = player("A");
        b = player("B");
    }

    private ServerPlayer player(String name) {
        return Scene.player(level, name);
    }

    private <T extends EntityMi> T mi(RegistryObject<EntityType<T>> type, ServerPlayer owner) {
        return Scene.mi(level, type.get(), owner, 2, 2);
    }

    /**
     * Writes slot into the inventory field f_35977_ and stores a fresh recruit stack at that
     * index, then uses the item on the mi with the main hand. The selected index picks the vanity
     * slot: in the first test recruit i lands in slot i, and in refusals index 6 gives PASS.
     */
    private static InteractionResult give(RegistryObject<Item> recruit, int slot, EntityMi mi, ServerPlayer p) {
        ItemStack stack = new ItemStack(recruit.get());
        p.m_150109_().f_35977_ = slot;
        p.m_150109_().m_6836_(slot, stack);
        return recruit.get().m_6880_(stack, p, mi, InteractionHand.MAIN_HAND);
    }

    /**
     * Reads vanity slots 0 to 5 and maps each stack to its registry path, or to an empty string
     * where m_41619_ holds. For example, after b's creative use in slot 1 the goob gives "",
     * "commander_vanity", "", "", "", "".
     */
    private static List<String> vanities(EntityMi mi) {
        return IntStream.range(0, 6).mapToObj(((MiVanityInterface) mi)::getSyncedItem)
                .map(s -> s.m_41619_() ? "" : ForgeRegistries.ITEMS.getKey(s.m_41720_()).m_135815_()).toList();
    }

    private static Item item(String name) {
        // Looks an item up by path under the minfluence namespace.
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("minfluence", name));
    }

    /**
     * Sets vanity slot 0 directly, bypassing any recruit and its checks, so the render tests can
     * change what the head shows between draws.
     */
    private static void wear(EntityMi mi, ItemStack stack) {
        ((MiVanityInterface) mi).setItemInSlot(stack, 0);
    }

    /**
     * Empties the three record lists first so that they hold only this frame. It then renders the
     * mi at the origin with zero yaw and partial tick and a fixed light value, and returns a copy
     * of the item records so that later clears leave the result intact. Skull draws go to
     * SkullBlockRenderer.RENDERED, which callers read directly.
     */
    private static List<ItemRenderer.Rendered> draw(EntityMi mi) {
        Minecraft mc = Minecraft.m_91087_();
        mc.m_91291_().rendered.clear();
        mc.m_91290_().rendered.clear();
        SkullBlockRenderer.RENDERED.clear();
        mc.m_91290_().m_114384_(mi, 0, 0, 0, 0f, 0f, new PoseStack(), new MultiBufferSource.BufferSource(), 15728880);
        return List.copyOf(mc.m_91291_().rendered);
    }

    private static GeoItemRenderer<?> geo(String name) {
        // The tests read the drawn list of the returned instance after a draw, so they rely on the
        // head layer drawing the item through this same renderer.
        return (GeoItemRenderer<?>) IClientItemExtensions.of(item(name)).getCustomRenderer();
    }

    @Test // each recruit puts its own vanity into the selected slot; the slots survive save/load and are synced
    void recruitsGiveVanitiesThatSurviveSaveAndLoad() {
        EntityMi goob = mi(ModEntities.GOOB, a);
        // This order matches the expected names on the worn line, so recruit i must yield the name
        // at index i.
        List<RegistryObject<Item>> recruits = List.of(Minfluence_Items.MitoVanityRecruit, Minfluence_Items.CombineVanityRecruit,
                Minfluence_Items.CoolOfficerVanityRecruit, Minfluence_Items.EverlastingVanityRecruit,
                Minfluence_Items.MiVisorVanityRecruit, Minfluence_Items.NightDeal_VanityRecruit);
        for (int i = 0; i < 6; i++)
            assertEquals(OK, give(recruits.get(i), i, goob, a));
        List<String> worn = List.of("mito_hair_vanity", "combinemi", "commander_vanity", "everlastingsuit", "mivisor", "midnightpriest");
        assertEquals(worn, vanities(goob));
        CompoundTag tag = goob.saveWithoutId(new CompoundTag());
        // One entry per filled slot is stored in the Items list under inventory, so all six slots
        // must be present here.
        assertEquals(6, tag.m_128469_("inventory").m_128437_("Items", 10).size());
        // A fresh goob loaded from the tag must show the same six names, proving that load
        // restores the slots.
        EntityMi loaded = new EntityMi(ModEntities.GOOB.get(), level);
        loaded.load(tag);
        assertEquals(worn, vanities(loaded));
        // Slot 2 was filled by the third recruit, so getItemBySlot with index 2 must return the
        // commander item.
        assertSame(item("commander_vanity"), ((MiVanityInterface) loaded).getItemBySlot(null, 2).m_41720_());
    }

    @Test // every MI renderer has the head layer; it draws vanities on the head, offset, hidden on vehicles, heads as skulls
    void headLayerDrawsTheVanities() {
        // Counts the renderers, built from a new context, that are LivingEntityRenderers carrying
        // a ModelMiVanityHead layer. 22 equals the number of renderers MiAlliance registers in its
        // client setup.
        assertEquals(22, EntityRenderers.createEntityRenderers(Minecraft.m_91087_().m_91290_().createContext()).values().stream()
                .filter(r -> r instanceof LivingEntityRenderer<?, ?> l && l.layers.stream().anyMatch(x -> x instanceof ModelMiVanityHead)).count());
        EntityMi goob = mi(ModEntities.GOOB, a);
        wear(goob, new ItemStack(item("commander_vanity")));
        List<ItemRenderer.Rendered> plain = draw(goob);
        // With commander_vanity on a plain goob exactly one item is drawn, and its pose becomes
        // the reference for the offset checks below.
        assertEquals(1, plain.size());
        assertSame(item("commander_vanity"), plain.get(0).item());
        assertEquals(ItemDisplayContext.HEAD, plain.get(0).context());
        Matrix4f head = plain.get(0).pose();
        wear(goob, new ItemStack(item("midnightpriest")));
        // midnightpriest is drawn 0.35 higher than the reference pose along y, within 1e-5.
        assertTrue(new Matrix4f(head).translate(0, 0.35f, 0).equals(draw(goob).get(0).pose(), 1e-5f));
        GeoItemRenderer<?> combine = geo("combinemi");
        // Cleared before the draw so that get(0) is the combinemi draw of this frame.
        combine.drawn.clear();
        wear(goob, new ItemStack(item("combinemi")));
        // combinemi sits 0.5 lower than the reference, and its own renderer records the HEAD
        // context.
        assertTrue(new Matrix4f(head).translate(0, -0.5f, 0).equals(draw(goob).get(0).pose(), 1e-5f));
        assertInstanceOf(combinemirenderer.class, combine);
        assertEquals(ItemDisplayContext.HEAD, combine.drawn.get(0).context());
        for (RegistryObject<? extends EntityType<? extends EntityMi>> type : List.of(ModEntities.TONK_TURRET, ModEntities.TONK,
                ModEntities.CORVETTE, ModEntities.BILLOO, ModEntities.SUBMIRINE, ModEntities.PLANE, ModEntities.CARRYMI, ModEntities.DESTROYER)) {
            EntityMi vehicle = type.get().create(level);
            wear(vehicle, new ItemStack(item("commander_vanity")));
            // On vehicle types the item is still drawn but its pose scales to length 0, so it is
            // hidden rather than skipped. The type id labels any failure.
            assertEquals(0f, draw(vehicle).get(0).pose().getScale(new Vector3f()).length(), 1e-6f, type.getId().toString());
        }
        // A random id keeps the skin check from resting on any fixed value.
        UUID owner = UUID.randomUUID();
        ItemStack skull = new ItemStack(Items.PLAYER_HEAD);
        CompoundTag profile = new CompoundTag();
        profile.m_128362_("Id", owner);
        profile.m_128359_("Name", "B");
        skull.m_41784_().m_128365_("SkullOwner", profile);
        wear(goob, skull);
        // A player head is not passed to the item renderer at all. Exactly one skull is drawn
        // instead, textured with the default skin that DefaultPlayerSkin picks for the owner id.
        assertTrue(draw(goob).isEmpty());
        assertEquals(1, SkullBlockRenderer.RENDERED.size());
        assertEquals(DefaultPlayerSkin.getDefaultSkin(owner), SkullBlockRenderer.RENDERED.get(0).renderType().texture());
    }

    @Test // PASS and no vanity for slot index 6+, other types, another player's mi (unless creative) and the client side
    void refusals() {
        RegistryObject<Item> recruit = Minfluence_Items.CoolOfficerVanityRecruit;
        EntityMi goob = mi(ModEntities.GOOB, a), loon = mi(ModEntities.LOON, a);
        // Built on level.clientView() and tamed by a, so only the side differs from the owned
        // goob.
        EntityMi client = new EntityMi(ModEntities.GOOB.get(), level.clientView());
        client.tame(a);
        // Each of these four uses is refused for one reason: index 6, a loon, a non-owner, and the
        // client side.
        assertEquals(NO, give(recruit, 6, goob, a));
        assertEquals(NO, give(recruit, 0, loon, a));
        assertEquals(NO, give(recruit, 0, goob, b));
        assertEquals(NO, give(recruit, 0, client, a));
        // None of the refused uses changed any vanity slot.
        for (EntityMi mi : List.of(goob, loon, client))
            assertEquals(List.of("", "", "", "", "", ""), vanities(mi));
        // Once b is creative, the same use on a's goob succeeds and fills slot 1.
        b.setCreative(true);
        assertEquals(OK, give(recruit, 1, goob, b));
        assertEquals("commander_vanity", vanities(goob).get(1));
    }

    @Test // mivisor loops its wings and blinks once on a head, again after 80-120 ticks; elsewhere it plays nothing
    void mivisorAnimatesOnTheHead() {
        // t is a whole tick count (the current time in seconds times 20, floored) moved 20000
        // ticks ahead. For example, a saved time of 12.34 s gives 246 and t = 20246, and frame
        // then sets the clock to tick / 20 seconds.
        double saved = Blaze3D.getTime(), t = Math.floor(saved * 20) + 20000;
        try {
            EntityMi goob = mi(ModEntities.GOOB, a);
            wear(goob, new ItemStack(item("mivisor")));
            GeoItemRenderer<?> visor = geo("mivisor");
            // A blink plays at t, is absent at t+40 and t+79, and plays again at t+120, while the
            // wing loop plays in every frame.
            assertEquals(Arrays.asList("blink", "wingtip_animated"), frame(goob, visor, t));
            assertEquals(Arrays.asList(null, "wingtip_animated"), frame(goob, visor, t + 40));
            assertEquals(Arrays.asList(null, "wingtip_animated"), frame(goob, visor, t + 79));
            assertEquals(Arrays.asList("blink", "wingtip_animated"), frame(goob, visor, t + 120));
            // A GUI draw of the item itself: drawn was not cleared after the last frame, so this
            // draw is at index 1 and must play neither animation.
            visor.m_108829_(new ItemStack(item("mivisor")), ItemDisplayContext.GUI, new PoseStack(), new MultiBufferSource.BufferSource(), 0, 0);
            assertEquals(Arrays.asList(null, null), new ArrayList<>(visor.drawn.get(1).animations().values()));
        } finally {
            // The Blaze3D clock is global, so it is restored even when an assertion fails.
            Blaze3D.setTime(saved);
        }
    }

    /**
     * Sets the clock to the given tick, draws the mi, and returns what the first recorded draw
     * plays on the controller and idle channels, with null where nothing plays.
     */
    private static List<String> frame(EntityMi mi, GeoItemRenderer<?> renderer, double tick) {
        Blaze3D.setTime(tick / 20);
        renderer.drawn.clear();
        draw(mi);
        var playing = renderer.drawn.get(0).animations();
        return Arrays.asList(playing.get("controller"), playing.get("idle"));
    }

    @Test // tooltips name the creator; with shift the red extra line; the midnight priest adds its italic line
    void tooltips() {
        try {
            // Without shift each first line ends with the [SHIFT] marker, and the priest's italic
            // second line comes before the creator line.
            List<Component> visor = tooltip(Minfluence_Items.MiVisorVanityRecruit), priest = tooltip(Minfluence_Items.NightDeal_VanityRecruit);
            assertEquals(List.of("CyberMi 2077 [SHIFT]", "Mi Visor by Quillsmith"), visor.stream().map(Component::getString).toList());
            assertTrue(priest.get(1).getString().endsWith("awaiting a signature to be written down. [SHIFT]"));
            assertTrue(priest.get(1).m_7383_().m_131161_());
            assertEquals("Midnight Priest by Ashweaver", priest.get(2).getString());
            // Screen.shiftDown is static, so the finally block resets it and later tests see shift
            // released.
            Screen.shiftDown = true;
            visor = tooltip(Minfluence_Items.MiVisorVanityRecruit);
            priest = tooltip(Minfluence_Items.NightDeal_VanityRecruit);
            // With shift the first two visor lines lose the marker, and a third line follows whose
            // colour equals ChatFormatting.RED.
            assertEquals(List.of("CyberMi 2077", "Mi Visor by Quillsmith"), visor.subList(0, 2).stream().map(Component::getString).toList());
            assertEquals(ChatFormatting.RED.m_126665_(), visor.get(2).m_7383_().m_131135_().m_131265_());
            assertTrue(priest.get(1).m_7383_().m_131161_() && priest.get(1).getString().endsWith("written down."));
            assertEquals("Midnight Priest by Ashweaver", priest.get(2).getString());
        } finally {
            Screen.shiftDown = false;
        }
    }

    private static List<Component> tooltip(RegistryObject<Item> item) {
        List<Component> lines = new ArrayList<>();
        // Passes a null level and the NORMAL flag, collecting the lines the item appends into a
        // new list.
        item.get().m_7373_(new ItemStack(item.get()), null, lines, TooltipFlag.NORMAL);
        return lines;
    }
}
