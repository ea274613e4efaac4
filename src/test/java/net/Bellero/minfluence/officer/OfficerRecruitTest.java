/*
 * Exercises the elite officer equip and the recruit and upgrade items by calling each item's
 * entity interaction directly on mis in a fresh server level. Each check then asserts the returned
 * result, the mi's changed fields, the stack count left and the particles and sounds the level
 * recorded. Every test that touches entities calls world() first, so levels, players A and B and
 * their recorded effects never carry over. Static Screen.shiftDown is the only shared state, and
 * the tooltip test resets it in a finally block.
 */
package net.Bellero.minfluence.officer;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import com.mialliance.ModSounds;
import com.mialliance.entities.EntityMi;
import com.mialliance.entities.ModEntities;
import com.mialliance.item.ModItems;
import net.Bellero.minfluence.Scene;
import net.Bellero.minfluence.registries.Minfluence_Items;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Launcher;

// Issue 7: the Elite Officer Equip and MI Alliance's recruit items as the mod's mixins change them.
class OfficerRecruitTest {
    /**
     * Shorthand for the two results checked: SUCCESS when an item acts on the mi, PASS when it
     * refuses it.
     */
    private static final InteractionResult OK = InteractionResult.SUCCESS, NO = InteractionResult.PASS;
    private ServerLevel level;
    private ServerPlayer a, b;

    @BeforeAll
    static void load() {
        Launcher.load();
    }

    private void world() {
        // A new server per call gives the test a level whose particle and sound lists start empty,
        // which the exact counts below rely on.
        level = new MinecraftServer().m_129783_();
        a = player("A");
        b = player("B");
    }

    private ServerPlayer player(String name) {
        return Scene.player(level, name);
    }

    /**
     * Spawns the mi at (2, 2) through Scene, tamed to owner; the creative test passes a null owner
     * for a wild goob.
     */
    private <T extends EntityMi> T mi(RegistryObject<EntityType<T>> type, ServerPlayer owner) {
        return Scene.mi(level, type.get(), owner, 2, 2);
    }

    /**
     * The goob is created on the level's client view and never added anywhere, so uses on it run
     * client-side; every item here returns PASS for it.
     */
    private EntityMi clientMi(ServerPlayer owner) {
        EntityMi mi = ModEntities.GOOB.get().create(level.clientView());
        mi.tame(owner);
        return mi;
    }

    /**
     * A count of two makes consumption visible: a consuming use leaves 1, a refused or
     * non-consuming one leaves 2.
     */
    private static ItemStack stack(RegistryObject<Item> item) {
        return new ItemStack(item.get(), 2);
    }

    /**
     * Calls the item's interaction hook directly in the main hand, so the result is exactly what
     * the item returns.
     */
    private static InteractionResult use(ItemStack stack, ServerPlayer p, EntityMi mi) {
        return stack.m_41720_().m_6880_(stack, p, mi, InteractionHand.MAIN_HAND);
    }

    /**
     * Checks the patrol-leader flag, the head-slot item and officer_LVL together, so each
     * promotion or refusal is checked against all three.
     */
    private static void officer(EntityMi mi, boolean is, Item head, int lvl) {
        assertEquals(is, mi.isPatrolLeader());
        assertEquals(head, mi.m_6844_(EquipmentSlot.HEAD).m_41720_());
        assertEquals(lvl, mi.officer_LVL);
    }

    @Test // the elite equip makes A's goob an officer with 3 bonus levels, the effect, particles, health and a yes
    void eliteEquipPromotesOwnGoob() {
        world();
        EntityMi goob = mi(ModEntities.GOOB, a);
        ItemStack elite = stack(Minfluence_Items.EliteOfficerEquip);
        assertEquals(OK, use(elite, a, goob));
        officer(goob, true, Items.f_42663_, 3);
        assertEquals(36.0F, goob.m_21233_(), 1e-4);
        assertEquals(36.0F, goob.m_21223_(), 1e-4);
        assertTrue(goob.hasEffect(MobEffects.f_19619_));
        assertEquals(1, level.particles.size());
        assertTrue(level.sounds.stream().anyMatch(s -> s.sound() == ModSounds.MI_YES.get()));
        assertEquals(1, elite.m_41613_());
    }

    @Test // armor, weapon, upgrade and (in creative) officer recruits work through the mixins on A's mis
    void recruitOverridesEquipOwnMis() {
        world();
        EntityMi goob = mi(ModEntities.GOOB, a);
        ItemStack armor = stack(ModItems.RECRUIT_ARMOR), weapon = stack(ModItems.RECRUIT_FLAMETHROWER), upgrade = stack(ModItems.UPGRADE_TONKS);
        assertEquals(OK, use(armor, a, goob));
        assertTrue(goob.MiridiumArmor);
        assertEquals(6, goob.m_21230_());
        assertEquals(OK, use(weapon, a, goob));
        assertEquals("Flamethrower", goob.Weapon);
        assertEquals(OK, use(upgrade, a, mi(ModEntities.TONK, a)));
        assertEquals(2, level.sounds.stream().filter(s -> s.sound() == SoundEvents.f_11677_).count());
        assertEquals(1, level.sounds.stream().filter(s -> s.sound() == SoundEvents.f_11671_).count());
        assertEquals(List.of(1, 1, 1), List.of(armor.m_41613_(), weapon.m_41613_(), upgrade.m_41613_()));
        // From here A is in creative, where the officer recruit accepts both a wild goob and B's
        // mi.
        a.setCreative(true);
        EntityMi wild = mi(ModEntities.GOOB, null), bs = mi(ModEntities.MI, b);
        ItemStack recruit = stack(ModItems.RECRUIT_OFFICER);
        assertEquals(OK, use(recruit, a, wild));
        // The wild goob gets a different head item from the owned mis promoted elsewhere, and no
        // officer levels.
        officer(wild, true, Items.f_42727_, 0);
        assertEquals(OK, use(recruit, a, bs));
        officer(bs, true, Items.f_42663_, 0);
        // The plain recruit leaves B's mi at 30 health, against the 36 the elite equip gave the
        // goob in the first test.
        assertEquals(30.0F, bs.m_21223_(), 1e-4);
    }

    @Test // the elite equip refuses B's mi, an officer, a non-tonk object and the client side; other types get no bonus
    void eliteEquipRefusalsAndNoBonusOffWhitelist() {
        world();
        ItemStack elite = stack(Minfluence_Items.EliteOfficerEquip);
        EntityMi already = mi(ModEntities.MI, a);
        // Only the leader flag is set; the check after the loop shows the refusal adds no head
        // item and no levels.
        already.setPatrolLeader(true);
        for (EntityMi mi : List.of(mi(ModEntities.GOOB, b), already, mi(ModEntities.BILLOO, a), clientMi(a)))
            assertEquals(NO, use(elite, a, mi));
        officer(already, true, Items.f_41852_, 0);
        // None of the four refusals used up the equip.
        assertEquals(2, elite.m_41613_());
        EntityMi tonk = mi(ModEntities.TONK, a), ultra = mi(ModEntities.ULTRAGOOB, a);
        // A tonk gets the same three bonus levels as a goob; the ultragoob is promoted but with
        // level 0 and no effect.
        assertEquals(OK, use(elite, a, tonk));
        officer(tonk, true, Items.f_42663_, 3);
        assertEquals(OK, use(elite, a, ultra));
        officer(ultra, true, Items.f_42663_, 0);
        assertFalse(ultra.hasEffect(MobEffects.f_19619_));
        // Only the tonk's promotion recorded a particle; the ultragoob's recorded none.
        assertEquals(1, level.particles.size());
    }

    @Test // the officer recruit: other types PASS, MI Alliance's own use on the four, creative promotes once
    void officerRecruitTypeAndCreativeRules() {
        world();
        ItemStack recruit = stack(ModItems.RECRUIT_OFFICER);
        EntityMi ultra = mi(ModEntities.ULTRAGOOB, a), goob = mi(ModEntities.GOOB, a);
        assertEquals(NO, use(recruit, a, ultra));
        officer(ultra, false, Items.f_41852_, 0);
        // Outside creative the recruit promotes an owned goob without bonus levels and uses one
        // item.
        assertEquals(OK, use(recruit, a, goob));
        officer(goob, true, Items.f_42663_, 0);
        assertEquals(1, recruit.m_41613_());
        a.setCreative(true);
        // Overwrites the head slot first, so the check after the creative use shows the repeat
        // promotion puts no head item back.
        goob.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        // An existing leader is still accepted in creative, and the count staying at 1 at the end
        // shows creative uses consume nothing.
        assertEquals(OK, use(recruit, a, goob));
        officer(goob, true, Items.f_41852_, 0);
        assertEquals(NO, use(recruit, a, ultra));
        officer(ultra, false, Items.f_41852_, 0);
        EntityMi client = clientMi(a);
        assertEquals(NO, use(recruit, a, client));
        assertFalse(client.isPatrolLeader());
        assertEquals(1, recruit.m_41613_());
    }

    @Test // armor refusal table: miridium, forgotten, infermium and chosen against what the mi already has
    void armorRecruitRefusalTable() {
        world();
        // Each consumer gives a fresh mi one piece of prior state: none, miridium, endimium,
        // forgotten, infermium or chosen.
        Consumer<EntityMi> none = mi -> {}, mir = EntityMi::equipMiridium, end = mi -> mi.EndimiumArmor = true,
                forg = EntityMi::equipForgotten, inf = EntityMi::equipInfermium, cho = EntityMi::becomeChosen;
        // Example: the plain armor recruit is refused on a mi that already has miridium, forgotten
        // or infermium, and accepted on a bare, endimium or chosen one.
        armor(ModItems.RECRUIT_ARMOR, List.of(mir, forg, inf), List.of(none, end, cho));
        armor(ModItems.RECRUIT_FORGOTTEN_ARMOR, List.of(forg), List.of(mir, inf, cho));
        armor(ModItems.RECRUIT_INFERMIUM_ARMOR, List.of(forg, inf), List.of(mir, end));
        armor(ModItems.RECRUIT_CHOSEN, List.of(cho), List.of(none, forg));
    }

    /**
     * A fresh MI per state keeps states from stacking. A refusal must leave m_21230_ at 0 and the
     * stack at 2; an acceptance must raise m_21230_ above 0 and use one item. The item id names
     * the failing row.
     */
    private void armor(RegistryObject<Item> item, List<Consumer<EntityMi>> refused, List<Consumer<EntityMi>> allowed) {
        for (Consumer<EntityMi> has : refused) {
            EntityMi mi = mi(ModEntities.MI, a);
            has.accept(mi);
            ItemStack s = stack(item);
            assertEquals(NO, use(s, a, mi), item.getId().toString());
            assertEquals(0, mi.m_21230_());
            assertEquals(2, s.m_41613_());
        }
        for (Consumer<EntityMi> has : allowed) {
            EntityMi mi = mi(ModEntities.MI, a);
            has.accept(mi);
            ItemStack s = stack(item);
            assertEquals(OK, use(s, a, mi), item.getId().toString());
            assertTrue(mi.m_21230_() > 0);
            assertEquals(1, s.m_41613_());
        }
    }

    @Test // weapon held or object, wrong upgrade pairings, B's mi outside creative and the client side are refused
    void weaponUpgradeOwnershipAndClientRefusals() {
        world();
        EntityMi goob = mi(ModEntities.GOOB, a);
        // A goob that already has the flamethrower is refused that weapon recruit.
        goob.Weapon = "Flamethrower";
        assertEquals(NO, use(stack(ModItems.RECRUIT_FLAMETHROWER), a, goob));
        assertEquals(NO, use(stack(ModItems.RECRUIT_BAZOOKA), a, mi(ModEntities.TONK, a)));
        List<EntityMi> plane = List.of(mi(ModEntities.BILLOO, a), mi(ModEntities.PLANE, a)), tonk = List.of(mi(ModEntities.TONK, a)),
                turret = List.of(mi(ModEntities.TONK_TURRET, a)), naval = List.of(mi(ModEntities.CORVETTE, a), mi(ModEntities.SUBMIRINE, a));
        pairing(ModItems.UPGRADE_AVIATION, plane, List.of(tonk.get(0), naval.get(0), goob));
        pairing(ModItems.UPGRADE_TONKS, tonk, List.of(plane.get(0), turret.get(0)));
        pairing(ModItems.UPGRADE_TONKTURRET, turret, List.of(tonk.get(0)));
        pairing(ModItems.UPGRADE_NAVAL, naval, List.of(plane.get(1), tonk.get(0)));
        // Having taken UPGRADE_TONKS once above, the tonk refuses a second one and keeps the stack
        // whole.
        pairing(ModItems.UPGRADE_TONKS, List.of(), tonk);
        List<RegistryObject<Item>> items = List.of(ModItems.RECRUIT_ARMOR, ModItems.RECRUIT_BAZOOKA, ModItems.UPGRADE_TONKS);
        // One fresh target per item, so the armor and bazooka recruits never act on the same goob.
        List<EntityMi> bs = List.of(mi(ModEntities.GOOB, b), mi(ModEntities.GOOB, b), mi(ModEntities.TONK, b));
        for (int i = 0; i < 3; i++) {
            assertEquals(NO, use(stack(items.get(i)), a, bs.get(i)), items.get(i).getId().toString());
            assertEquals(NO, use(stack(items.get(i)), a, clientMi(a)), items.get(i).getId().toString());
        }
        // Refused uses changed nothing, so in creative the same three items are accepted on those
        // B-owned targets.
        a.setCreative(true);
        for (int i = 0; i < 3; i++)
            assertEquals(OK, use(stack(items.get(i)), a, bs.get(i)), items.get(i).getId().toString());
    }

    /**
     * Accepted uses take a fresh stack each; refused ones must also leave their stack at 2.
     * Failure messages carry the item id and the mi's m_6095_ value.
     */
    private void pairing(RegistryObject<Item> item, List<EntityMi> accepted, List<EntityMi> refused) {
        for (EntityMi mi : accepted)
            assertEquals(OK, use(stack(item), a, mi), item.getId() + " " + mi.m_6095_());
        for (EntityMi mi : refused) {
            ItemStack s = stack(item);
            assertEquals(NO, use(s, a, mi), item.getId() + " " + mi.m_6095_());
            assertEquals(2, s.m_41613_());
        }
    }

    @Test // the officer recruit tooltip: red explanation with shift, ` [SHIFT]` on the elite one without
    void officerRecruitTooltip() {
        // Screen.shiftDown is static, so the finally block resets it even when an assertion fails,
        // keeping it out of other tests.
        try {
            Screen.shiftDown = true;
            List<Component> lines = tooltip(ModItems.RECRUIT_OFFICER);
            assertEquals(2, lines.size());
            assertEquals("Makes your mi an officer", lines.get(0).getString());
            assertTrue(lines.get(1).getString().startsWith("Regular officer recruit can only be used on mis"));
            // The second line's style colour must equal ChatFormatting.RED's value, not merely
            // read as red text.
            assertEquals(ChatFormatting.RED.m_126665_(), lines.get(1).m_7383_().m_131135_().m_131265_());
            Screen.shiftDown = false;
            // Without shift the elite equip shows a [SHIFT] hint, while the officer recruit just
            // drops its second line.
            assertEquals(List.of("An elite conscription plan for the mi elite. [SHIFT]"),
                    tooltip(Minfluence_Items.EliteOfficerEquip).stream().map(Component::getString).toList());
            assertEquals(List.of("Makes your mi an officer"), tooltip(ModItems.RECRUIT_OFFICER).stream().map(Component::getString).toList());
        } finally {
            Screen.shiftDown = false;
        }
    }

    /**
     * Builds the tooltip for a one-item stack with a null level, so the text cannot come from a
     * world.
     */
    private static List<Component> tooltip(RegistryObject<Item> item) {
        List<Component> lines = new ArrayList<>();
        item.get().m_7373_(new ItemStack(item.get()), null, lines, TooltipFlag.NORMAL);
        return lines;
    }
}
