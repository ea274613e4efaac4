/*
 * Opens the Unstable GUI and the Unstable Console on mis and checks what their menus and screens
 * show and allow. Server player A and a LocalPlayer with A's profile live in one test process, so
 * an open on the server side also fills mc.screen, and tests inspect both a.f_36096_ and
 * screen.getMenu(). Slot clicks go through the menu's own click handling with a chosen carried
 * stack, while screen clicks are offset from the screen's left and top. Each test starts with a
 * fresh level and players A and B; the teardown clears the screen and client player and restores
 * ALLOWCONSOLEINSURVIVAL.
 */
package net.Bellero.minfluence.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.mialliance.block.ModBlocks;
import com.mialliance.entities.EntityMi;
import com.mialliance.entities.ModEntities;
import com.mialliance.item.ModItems;
import net.Bellero.minfluence.Scene;
import net.Bellero.minfluence.MinfluenceConfigs;
import net.Bellero.minfluence.guis.guiTools.AbstractEntityGui;
import net.Bellero.minfluence.guis.guiTools.AbstractEntityScreen;
import net.Bellero.minfluence.guis.guiTools.regularGui.AbstractGui;
import net.Bellero.minfluence.guis.guiTools.regularGui.AbstractMenu;
import net.Bellero.minfluence.guis.miGuis.MiEntityGui;
import net.Bellero.minfluence.guis.miGuis.MiEntityMenu;
import net.Bellero.minfluence.guis.miGuis.MiScreen;
import net.Bellero.minfluence.guis.miGuis.creativeMiGui.CreativeMiEntityGui;
import net.Bellero.minfluence.guis.miGuis.creativeMiGui.CreativeMiEntityMenu;
import net.Bellero.minfluence.guis.miGuis.creativeMiGui.CreativeMiScreen;
import net.Bellero.minfluence.registries.Minfluence_Items;
import net.Bellero.minfluence.registries.Minfluence_MenuTypes;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Launcher;

// Issue 9: the Unstable GUI and the Unstable Console open their screens and work in play.
class UnstableGuiTest {
    private final Minecraft mc = Minecraft.m_91087_();
    private ServerLevel level;
    private ServerPlayer a, b;
    private LocalPlayer local;

    @BeforeAll
    static void load() {
        Launcher.load();
    }

    @BeforeEach
    void world() {
        level = new MinecraftServer().m_129783_();
        a = player("A");
        b = player("B");
        // The client player is a LocalPlayer for A on the client view, so screens open for A.
        local = new LocalPlayer(level.clientView(), a.m_36316_());
        mc.f_91074_ = local;
    }

    @AfterEach
    void reset() {
        mc.m_91152_(null);
        mc.f_91074_ = null; // no client: AbstractMenu takes the ABSTRACTENTITYMENU type, whose client menu reads other data
        MinfluenceConfigs.ALLOWCONSOLEINSURVIVAL.set(MinfluenceConfigs.ALLOWCONSOLEINSURVIVAL.getDefault());
    }

    private ServerPlayer player(String name) {
        return Scene.player(level, name);
    }

    /**
     * The x argument is passed on as given; the officer test uses it to set mis apart at 2, 5, 6,
     * 7 and 40.
     */
    private EntityMi mi(Player owner, double x) {
        return Scene.mi(level, ModEntities.GOOB.get(), owner, x, 2);
    }

    private InteractionResult use(Item item, Player p, EntityMi mi) {
        ItemStack stack = new ItemStack(item);
        p.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return item.m_6880_(stack, p, mi, InteractionHand.MAIN_HAND);
    }

    private static List<String> texts(AbstractContainerScreen<?> screen) {
        GuiGraphics g = new GuiGraphics();
        screen.m_88315_(g, 0, 0, 0f);
        return g.texts();
    }

    private static void click(AbstractContainerScreen<?> screen, int x, int y) {
        screen.m_6375_(screen.getGuiLeft() + x, screen.getGuiTop() + y, 0);
    }

    /**
     * Puts the carried stack on the cursor, does a left-button PICKUP click on the slot and
     * returns what is carried afterwards, so an empty result means the slot took the stack or gave
     * nothing back.
     */
    private static ItemStack clickWith(AbstractContainerMenu menu, int slot, ItemStack carried, Player p) {
        menu.m_142503_(carried);
        menu.m_150399_(slot, 0, ClickType.PICKUP, p);
        return menu.m_142621_();
    }

    @Test
    void unstableGuiShowsTheMiDetailsOnMiScreen() {
        EntityMi mi = mi(a, 2);
        mi.setCustomName(Component.m_237113_("Bob"));
        mi.m_21153_(15f);
        mi.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET));
        mi.Objective = "Guard";
        mi.ObjectiveTarget = new BlockPos(1, 2, 3);
        mi.MiridiumArmor = true;
        mi.Weapon = "Flamethrower";
        assertEquals(InteractionResult.SUCCESS, use(Minfluence_Items.UnstableGui.get(), a, mi));
        MiScreen screen = assertInstanceOf(MiScreen.class, mc.screen);
        assertSame(mi, screen.getMenu().entity);
        // The iron helmet gives 2 armor points, and HP reads 15.0 of 20.0 after m_21153_(15f).
        assertTrue(texts(screen).containsAll(List.of("Name: Bob", "Owner: A", "HP: 15.0/20.0", "Armor points: 2",
                "Current Objective: Guard", "Current Objective target: BlockPos{x=1, y=2, z=3}", "Mi Armor: miridium",
                "Mi Weapon: Flamethrower")));
        // A mi with none of these fields set shows "none" for each.
        EntityMi plain = mi(a, 3);
        use(Minfluence_Items.UnstableGui.get(), a, plain);
        assertTrue(texts((MiScreen) mc.screen).containsAll(List.of("Current Objective: none", "Current Objective target: none",
                "Mi Armor: none", "Mi Weapon: none")));
    }

    @Test
    void viewSlotsShowTheEquipmentAndAcceptAndGiveNothing() {
        EntityMi mi = mi(a, 2);
        // Index i of both arrays is menu slot i; slot 5 holds no equipment because it shows an
        // item for the armor flag, and slot 7 shows one for patrol leader status.
        Item[] worn = {Items.IRON_HELMET, Items.IRON_SWORD, Items.IRON_CHESTPLATE, Items.f_42663_, Items.IRON_LEGGINGS, null, Items.IRON_BOOTS};
        EquipmentSlot[] at = {EquipmentSlot.HEAD, EquipmentSlot.MAINHAND, EquipmentSlot.CHEST, EquipmentSlot.OFFHAND, EquipmentSlot.LEGS, null, EquipmentSlot.FEET};
        for (int i = 0; i < worn.length; i++) if (worn[i] != null) mi.m_8061_(at[i], new ItemStack(worn[i]));
        mi.EndimiumArmor = true;
        mi.setPatrolLeader(true);
        use(Minfluence_Items.UnstableGui.get(), a, mi);
        MiScreen screen = (MiScreen) mc.screen;
        AbstractContainerMenu server = a.f_36096_, client = screen.getMenu();
        for (int i = 0; i < worn.length; i++) if (worn[i] != null) assertSame(worn[i], server.m_38853_(i).m_7993_().m_41720_(), "slot " + i);
        // With EndimiumArmor set slot 5 shows ENDIMIUM_PLATING; on the client menu slot 7 shows
        // RECRUIT_OFFICER for a patrol leader.
        assertSame(ModItems.ENDIMIUM_PLATING.get(), server.m_38853_(5).m_7993_().m_41720_());
        assertSame(ModItems.RECRUIT_OFFICER.get(), client.m_38853_(7).m_7993_().m_41720_());
        // Clicking the head slot on the screen picks nothing up and the helmet stays in place.
        click(screen, 83 + 8, 7 + 8);
        assertTrue(client.m_142621_().m_41619_());
        assertSame(Items.IRON_HELMET, client.m_38853_(0).m_7993_().m_41720_());
        assertTrue(clickWith(server, 0, ItemStack.f_41583_, a).m_41619_());
        // After the chest is emptied and the GUI reopened, a chestplate offered to slot 2 stays on
        // the cursor and neither the slot nor the mi gains it.
        mi.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
        use(Minfluence_Items.UnstableGui.get(), a, mi);
        assertSame(Items.IRON_CHESTPLATE, clickWith(a.f_36096_, 2, new ItemStack(Items.IRON_CHESTPLATE), a).m_41720_());
        assertTrue(a.f_36096_.m_38853_(2).m_7993_().m_41619_());
        assertTrue(mi.m_6844_(EquipmentSlot.CHEST).m_41619_());
    }

    @Test
    void officerDataAndTabUnlock() {
        // Four mis name the officer as commander, yet only near ends up in its team: far sits at
        // 40, foreign is B's, leader is itself a patrol leader, and free has no commander.
        EntityMi officer = mi(a, 2), near = mi(a, 5), far = mi(a, 40), foreign = mi(b, 5), leader = mi(a, 6), free = mi(a, 7);
        officer.setPatrolLeader(true);
        officer.officer_LVL = 3;
        officer.officer_EXP = 40;
        officer.officer_Cooldown = 7;
        leader.setPatrolLeader(true);
        for (EntityMi m : List.of(near, far, foreign, leader)) m.ObjectiveCommander = officer;
        use(Minfluence_Items.UnstableGui.get(), a, officer);
        MiScreen screen = (MiScreen) mc.screen;
        // Officer level, experience, cooldown and team reach the client menu as well as the server
        // one.
        for (MiEntityMenu menu : List.of((MiEntityMenu) a.f_36096_, screen.getMenu())) {
            assertTrue(menu.isOfficer);
            assertEquals(List.of(3, 40, 7), List.of(menu.officerLVL, menu.officerEXP, menu.officerCD));
            assertEquals(List.of(near), menu.team);
        }
        assertTrue(texts(screen).contains("Name: " + officer.m_5446_().getString()));
        // The tab at (-11, 35) hides the details text and makes slot 0 report m_6659_ false; the
        // tab at (-11, 13) brings both back.
        click(screen, -11, 35);
        assertFalse(texts(screen).stream().anyMatch(t -> t.startsWith("Name: ")));
        assertFalse(screen.getMenu().m_38853_(0).m_6659_());
        click(screen, -11, 13);
        assertTrue(texts(screen).stream().anyMatch(t -> t.startsWith("Name: ")));
        assertTrue(screen.getMenu().m_38853_(0).m_6659_());
        // For a mi that is not a patrol leader the second tab does nothing: the details stay and
        // slot 0 stays active.
        use(Minfluence_Items.UnstableGui.get(), a, free);
        MiScreen plain = (MiScreen) mc.screen;
        assertFalse(plain.getMenu().isOfficer);
        click(plain, -11, 35);
        assertTrue(texts(plain).stream().anyMatch(t -> t.startsWith("Name: ")));
        assertTrue(plain.getMenu().m_38853_(0).m_6659_());
    }

    @Test
    void unstableConsolePutsEquipmentOnTheMi() {
        EntityMi mi = mi(b, 2);
        // In creative the console opens on B's mi too, and a helmet placed in slot 0 is taken and
        // worn by the mi.
        a.setCreative(true);
        assertEquals(InteractionResult.SUCCESS, use(Minfluence_Items.UnstableConsole.get(), a, mi));
        assertInstanceOf(CreativeMiScreen.class, mc.screen);
        assertTrue(clickWith(a.f_36096_, 0, new ItemStack(Items.IRON_HELMET), a).m_41619_());
        assertSame(Items.IRON_HELMET, mi.m_6844_(EquipmentSlot.HEAD).m_41720_());
    }

    @Test
    void consoleSlotsEquipAndPlatingAndOfficerAreViewOnly() {
        // Slots 1, 2, 3, 4 and 6 equip the mi, and picking up slot 6 with an empty cursor hands
        // back the boots and unequips them.
        EntityMi mi = mi(a, 2);
        mi.MiridiumArmor = true;
        mi.setPatrolLeader(true);
        a.setCreative(true);
        use(Minfluence_Items.UnstableConsole.get(), a, mi);
        AbstractContainerMenu menu = a.f_36096_;
        Item[] items = {Items.IRON_SWORD, Items.IRON_CHESTPLATE, Items.f_42663_, Items.IRON_LEGGINGS, Items.IRON_BOOTS};
        EquipmentSlot[] at = {EquipmentSlot.MAINHAND, EquipmentSlot.CHEST, EquipmentSlot.OFFHAND, EquipmentSlot.LEGS, EquipmentSlot.FEET};
        int[] slots = {1, 2, 3, 4, 6};
        for (int i = 0; i < slots.length; i++) {
            clickWith(menu, slots[i], new ItemStack(items[i]), a);
            assertSame(items[i], mi.m_6844_(at[i]).m_41720_(), at[i].name());
        }
        assertSame(Items.IRON_BOOTS, clickWith(menu, 6, ItemStack.f_41583_, a).m_41720_());
        assertTrue(mi.m_6844_(EquipmentSlot.FEET).m_41619_());
        // With MiridiumArmor set slot 5 shows RECRUIT_ARMOR, and slot 7 shows RECRUIT_OFFICER.
        assertSame(ModItems.RECRUIT_ARMOR.get(), menu.m_38853_(5).m_7993_().m_41720_());
        assertSame(ModItems.RECRUIT_OFFICER.get(), menu.m_38853_(7).m_7993_().m_41720_());
        // Slots 5 and 7 neither take a helmet nor give up their item, and keep showing what they
        // showed before.
        for (int slot : new int[] {5, 7}) {
            Item shown = menu.m_38853_(slot).m_7993_().m_41720_();
            assertSame(Items.IRON_HELMET, clickWith(menu, slot, new ItemStack(Items.IRON_HELMET), a).m_41720_());
            assertTrue(clickWith(menu, slot, ItemStack.f_41583_, a).m_41619_());
            assertSame(shown, menu.m_38853_(slot).m_7993_().m_41720_());
        }
    }

    @Test
    void refusals() {
        // clientMi lives on the client view and is tamed by A.
        EntityMi own = mi(a, 2), foreign = mi(b, 3);
        EntityMi clientMi = new EntityMi(ModEntities.GOOB.get(), level.clientView());
        clientMi.tame(a);
        Item gui = Minfluence_Items.UnstableGui.get(), console = Minfluence_Items.UnstableConsole.get();
        // The GUI refuses B's mi and the LocalPlayer's use on the client-side mi; the console
        // refuses survival use unless ALLOWCONSOLEINSURVIVAL is true, and even then refuses B's mi
        // without opening a menu or screen.
        assertEquals(InteractionResult.PASS, use(gui, a, foreign));
        assertEquals(InteractionResult.PASS, use(gui, local, clientMi));
        assertEquals(InteractionResult.PASS, use(console, a, own));
        MinfluenceConfigs.ALLOWCONSOLEINSURVIVAL.set(true);
        assertEquals(InteractionResult.PASS, use(console, a, foreign));
        assertNull(mc.screen);
        assertNull(a.f_36096_);
        assertEquals(InteractionResult.SUCCESS, use(console, a, own));
        assertInstanceOf(CreativeMiScreen.class, mc.screen);
        // The screen is cleared so the next check sees only what the client-side console use
        // opens: nothing, even in creative.
        mc.m_91152_(null);
        local.setCreative(true);
        assertEquals(InteractionResult.PASS, use(console, local, clientMi));
        assertNull(mc.screen);
    }

    @Test
    void abstractEntityMenuOpensAbstractEntityScreen() {
        EntityMi mi = mi(a, 2);
        // Opening with an empty stack still gives the ABSTRACTENTITYMENU type and its screen,
        // whose health line shows the mi's full 20.0.
        AbstractEntityGui.openGUI(a, ItemStack.f_41583_, AbstractEntityGui.ITEM_SCREEN_ID, mi);
        assertSame(Minfluence_MenuTypes.ABSTRACTENTITYMENU.get(), a.f_36096_.m_6772_());
        AbstractEntityScreen screen = assertInstanceOf(AbstractEntityScreen.class, mc.screen);
        assertTrue(texts(screen).contains("HP: 20.0/20.0"));
    }

    @Test // an entity that is no mi: both mi screens open on both sides, with no officer data
    void miScreensOpenForAnEntityThatIsNoMi() {
        // b is a player, not a mi: both GUIs still open menus and screens, with isOfficer false on
        // both sides.
        MiEntityGui.openGUI(a, ItemStack.f_41583_, MiEntityGui.ITEM_SCREEN_ID, b);
        assertFalse(((MiEntityMenu) a.f_36096_).isOfficer);
        assertFalse(assertInstanceOf(MiScreen.class, mc.screen).getMenu().isOfficer);
        CreativeMiEntityGui.openGUI(a, ItemStack.f_41583_, CreativeMiEntityGui.ITEM_SCREEN_ID, b);
        assertFalse(((CreativeMiEntityMenu) a.f_36096_).isOfficer);
        assertFalse(assertInstanceOf(CreativeMiScreen.class, mc.screen).getMenu().isOfficer);
    }

    @Test // the item screen (server side) shows what was stored in the item, and its item stays in the hotbar
    void itemScreenLoadsStoredItemsAndKeepsTheHeldItem() {
        mc.f_91074_ = null; // no client: AbstractMenu takes the ABSTRACTENTITYMENU type, whose client menu reads other data
        ItemStack held = new ItemStack(Items.IRON_HELMET);
        a.setItemInHand(InteractionHand.MAIN_HAND, held);
        // A sword put into slot 0 is stored for the held helmet once setDataChanged is called, and
        // the reopened menu loads it back.
        AbstractGui.openGUI(a, held, AbstractGui.ITEM_SCREEN_ID);
        AbstractMenu menu = (AbstractMenu) a.f_36096_;
        assertTrue(clickWith(menu, 0, new ItemStack(Items.IRON_SWORD), a).m_41619_());
        menu.container.setDataChanged(AbstractGui.ITEM_SCREEN_ID);
        AbstractGui.openGUI(a, held, AbstractGui.ITEM_SCREEN_ID);
        AbstractContainerMenu reopened = a.f_36096_;
        assertSame(Items.IRON_SWORD, reopened.m_38853_(0).m_7993_().m_41720_());
        // The slot at 8 + 27 + the inventory's f_35977_ is expected to hold the item the screen
        // was opened with; picking it up yields nothing and A still holds the very same stack.
        assertTrue(clickWith(reopened, 8 + 27 + a.m_150109_().f_35977_, ItemStack.f_41583_, a).m_41619_());
        assertSame(held, a.m_21205_());
    }
}
