/*
 * Drives the enchant scrolls and the Traitor's Blade through the same item calls play uses: using
 * a scroll on a mi, building tooltips, and a player attacking. A scroll used without sneaking only
 * reports the cost; used while sneaking it spends A's levels (f_36078_), takes one scroll and puts
 * new enchantments on the mi's main-hand item. The level and player A are created lazily on first
 * need, and as JUnit makes a new instance per test method, each test gets its own world. The
 * teardown resets the cost multiplier config and the static Screen.shiftDown flag that tooltip
 * sets.
 */
package net.Bellero.minfluence.enchant;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.mialliance.entities.EntityMi;
import com.mialliance.entities.ModEntities;
import com.mialliance.item.ModItemTier;
import net.Bellero.minfluence.Scene;
import net.Bellero.minfluence.MinfluenceConfigs;
import net.Bellero.minfluence.registries.Minfluence_Items;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Launcher;

// Issues 6 and 15: the Mi enchant scrolls and the Traitor's Blade in play.
class MiEnchantTest {
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    private ServerLevel level;
    private ServerPlayer a;

    @BeforeAll
    static void load() {
        Launcher.load();
    }

    @AfterEach
    void reset() {
        MinfluenceConfigs.ENCHANTCOSTMULTIPLIER.set(MinfluenceConfigs.ENCHANTCOSTMULTIPLIER.getDefault());
        Screen.shiftDown = false;
    }

    /**
     * The level is built on the first player request, so player and goob can be called in either
     * order.
     */
    private ServerPlayer player(String name) {
        if (level == null) level = new MinecraftServer().m_129783_();
        return Scene.player(level, name);
    }

    private EntityMi mi(EntityType<? extends EntityMi> type, ServerPlayer owner, ItemStack held) {
        EntityMi mi = Scene.mi(level, type, owner, 1, 0);
        mi.setItemInHand(HAND, held);
        return mi;
    }

    private EntityMi goob(ItemStack held) {
        // Every goob in a test shares owner A, created once.
        if (a == null) a = player("A");
        return mi(ModEntities.GOOB.get(), a, held);
    }

    /**
     * Messages are cleared first, so each assertion sees only what this one use sent.
     */
    private InteractionResult use(Item scroll, ItemStack stack, ServerPlayer p, EntityMi mi, boolean sneaking) {
        p.setShiftKeyDown(sneaking);
        p.messages.clear();
        return scroll.m_6880_(stack, p, mi, HAND);
    }

    /**
     * Builds the cost line as the scroll sends it, e.g. "|Enchant cost: 12 for <mi name>'s <item
     * name>|".
     */
    private static String costMessage(int cost, EntityMi mi) {
        return "|Enchant cost: " + cost + " for " + mi.m_7755_().getString() + "'s " + mi.m_21120_(HAND).m_41611_().getString() + "|";
    }

    private static Map<Enchantment, Integer> enchants(EntityMi mi) {
        return EnchantmentHelper.getEnchantments(mi.m_21120_(HAND));
    }

    @Test // cost shown, then sneaking: levels taken, one enchantment within the cap, the list told, one scroll used
    void lowTierScrollEnchantsOwnGoobsSword() {
        EntityMi goob = goob(new ItemStack(Items.IRON_SWORD));
        Item scroll = Minfluence_Items.LowTierEnchant.get();
        ItemStack stack = new ItemStack(scroll, 2);
        // 30 levels cover the cost of 12 shown next.
        a.f_36078_ = 30;
        // Without sneaking nothing is spent: levels, scroll count and enchantments stay as they
        // were.
        use(scroll, stack, a, goob, false);
        assertEquals(List.of(costMessage(12, goob)), a.messages.stream().map(Component::getString).toList());
        assertEquals(30, a.f_36078_);
        assertEquals(2, stack.m_41613_());
        assertTrue(enchants(goob).isEmpty());

        // Sneaking takes 12 levels (30 to 18) and one scroll (2 to 1) and adds exactly one
        // enchantment, whose level is within its max and whose m_6183_ value stays within the low
        // tier's cap of 5.
        assertEquals(InteractionResult.SUCCESS, use(scroll, stack, a, goob, true));
        assertEquals(18, a.f_36078_);
        assertEquals(1, stack.m_41613_());
        Map<Enchantment, Integer> got = enchants(goob);
        assertEquals(1, got.size());
        got.forEach((e, lvl) -> assertTrue(lvl >= 1 && lvl <= e.m_6586_() && e.m_6183_(lvl) <= 5, e + " " + lvl));
        Enchantment e = got.keySet().iterator().next();
        // Two messages follow, a header naming the mi and its item and then the enchantment's
        // name, the latter coloured 0xFF0000.
        assertEquals(List.of("|Enchants obtained for " + goob.m_7755_().getString() + "'s " + goob.m_21120_(HAND).m_41611_().getString() + "|",
                e.m_44700_(got.get(e)).getString()), a.messages.stream().map(Component::getString).toList());
        assertEquals(0xFF0000, a.messages.get(1).m_7383_().m_131135_().m_131265_());
    }

    @Test // type multiplier, 1.05 for an enchanted item (its old enchantments replaced), config multiplier
    void costRules() {
        a = player("A");
        Item low = Minfluence_Items.LowTierEnchant.get();
        // The low scroll's base cost of 10 is charged unchanged for a plain MI, while an ULTRAGOOB
        // doubles the medium scroll's base of 25 to 50.
        EntityMi plain = mi(ModEntities.MI.get(), a, new ItemStack(Items.IRON_SWORD));
        use(low, new ItemStack(low), a, plain, false);
        assertEquals(costMessage(10, plain), a.messages.get(0).getString());
        EntityMi ultragoob = mi(ModEntities.ULTRAGOOB.get(), a, new ItemStack(Items.IRON_SWORD));
        Item medium = Minfluence_Items.MediumTierEnchant.get();
        use(medium, new ItemStack(medium), a, ultragoob, false);
        assertEquals(costMessage(50, ultragoob), a.messages.get(0).getString());

        // An already enchanted sword raises a GOOB's cost from 12 to 13; spending exactly 13
        // leaves 0 levels, and MENDING is gone, replaced by one new enchantment.
        ItemStack enchanted = new ItemStack(Items.IRON_SWORD);
        enchanted.m_41663_(Enchantments.MENDING, 1);
        EntityMi goob = goob(enchanted);
        use(low, new ItemStack(low), a, goob, false);
        assertEquals(costMessage(13, goob), a.messages.get(0).getString());
        a.f_36078_ = 13;
        assertEquals(InteractionResult.SUCCESS, use(low, new ItemStack(low), a, goob, true));
        assertEquals(0, a.f_36078_);
        assertEquals(1, enchants(goob).size());
        assertFalse(enchants(goob).containsKey(Enchantments.MENDING));

        // With the config multiplier at 2.0 the GOOB's cost for a plain sword reads 25.
        MinfluenceConfigs.ENCHANTCOSTMULTIPLIER.set(2.0);
        EntityMi other = goob(new ItemStack(Items.IRON_SWORD));
        use(low, new ItemStack(low), a, other, false);
        assertEquals(costMessage(25, other), a.messages.get(0).getString());
    }

    @Test // too few levels, creative, empty hand, blacklisted types, another player's mi
    void refusals() {
        Item low = Minfluence_Items.LowTierEnchant.get();
        ItemStack stack = new ItemStack(low, 2);
        EntityMi goob = goob(new ItemStack(Items.IRON_SWORD));
        // 11 levels are one short of 12, so the sneaking use passes and changes nothing.
        a.f_36078_ = 11;
        assertEquals(InteractionResult.PASS, use(low, stack, a, goob, true));
        assertEquals(11, a.f_36078_);
        assertTrue(enchants(goob).isEmpty());
        assertEquals(2, stack.m_41613_());

        // In creative the use succeeds with only 5 levels and none are taken.
        a.setCreative(true);
        a.f_36078_ = 5;
        assertEquals(InteractionResult.SUCCESS, use(low, stack, a, goob, true));
        assertEquals(5, a.f_36078_);
        assertEquals(1, enchants(goob).size());
        a.setCreative(false);

        a.f_36078_ = 100;
        // A mi with an empty hand is refused with no message.
        assertEquals(InteractionResult.PASS, use(low, stack, a, goob(ItemStack.f_41583_), true));
        assertTrue(a.messages.isEmpty());

        // Each of these types is refused with a "cannot be enchanted using a" message naming the
        // mi and the scroll.
        for (EntityType<? extends EntityMi> type : List.of(ModEntities.BILLOO.get(), ModEntities.PLANE.get(), ModEntities.SUBMIRINE.get(),
                ModEntities.CORVETTE.get(), ModEntities.BOMBIMI.get())) {
            EntityMi vehicle = mi(type, a, new ItemStack(Items.IRON_SWORD));
            assertEquals(InteractionResult.PASS, use(low, stack, a, vehicle, true));
            assertEquals(List.of(vehicle.m_7755_().getString() + " cannot be enchanted using a " + stack.m_41611_().getString()),
                    a.messages.stream().map(Component::getString).toList(), type.toString());
            assertTrue(enchants(vehicle).isEmpty());
        }

        // Another player's mi is refused silently.
        EntityMi ofB = mi(ModEntities.GOOB.get(), player("B"), new ItemStack(Items.IRON_SWORD));
        assertEquals(InteractionResult.PASS, use(low, stack, a, ofB, true));
        assertTrue(a.messages.isEmpty());
        assertTrue(enchants(ofB).isEmpty());
        assertEquals(100, a.f_36078_);
        // The creative use was the only successful one here, and the stack ends at one scroll
        // while A's 100 levels stay whole.
        assertEquals(1, stack.m_41613_());
    }

    @Test // a high tier scroll gives five mutually compatible enchantments within its cap
    void highTierGivesFiveCompatibleEnchantments() {
        Item high = Minfluence_Items.HighTierEnchant.get();
        // Enchantments are drawn at random, so twenty fresh goobs are tried; each must get five
        // enchantments, pairwise compatible by m_44695_, within the cap of 40, and the 56 levels
        // must be spent exactly.
        for (int i = 0; i < 20; i++) {
            EntityMi goob = goob(new ItemStack(Items.IRON_SWORD));
            a.f_36078_ = 56;
            assertEquals(InteractionResult.SUCCESS, use(high, new ItemStack(high), a, goob, true));
            assertEquals(0, a.f_36078_);
            Map<Enchantment, Integer> got = enchants(goob);
            assertEquals(5, got.size(), got.toString());
            got.forEach((e, lvl) -> assertTrue(e.m_6183_(lvl) <= 40 && lvl <= e.m_6586_(), e + " " + lvl));
            for (Enchantment x : got.keySet())
                for (Enchantment y : got.keySet())
                    assertTrue(x == y || x.m_44695_(y), x + " with " + y);
        }
    }

    /**
     * Sets the static shift flag the tooltip code reads, then collects the lines with a null
     * level.
     */
    private static List<Component> tooltip(Item item, boolean shift) {
        Screen.shiftDown = shift;
        List<Component> lines = new ArrayList<>();
        item.m_7373_(new ItemStack(item), null, lines, TooltipFlag.NORMAL);
        return lines;
    }

    @Test // with shift: cap, count, base cost and configured cost in red; without: the text with [SHIFT]
    void scrollTooltips() {
        MinfluenceConfigs.ENCHANTCOSTMULTIPLIER.set(2.0);
        // Rows are item, level cap, enchantment count and base cost; with the multiplier at 2.0
        // the last figure of the shift line doubles the base, e.g. 25 for the medium scroll
        // becomes 50.
        Object[][] scrolls = {{Minfluence_Items.LowTierEnchant.get(), 5, 1, 10}, {Minfluence_Items.MediumTierEnchant.get(), 15, 3, 25},
                {Minfluence_Items.HighTierEnchant.get(), 40, 5, 45}};
        for (Object[] s : scrolls) {
            List<Component> shift = tooltip((Item) s[0], true);
            assertEquals(2, shift.size());
            assertEquals("Level Cap: " + s[1] + " | Amount of enchants: " + s[2] + " | Enchant base cost: " + s[3]
                    + " | Enchant cost with config: " + 2 * (int) s[3], shift.get(1).getString());
            assertEquals(TextColor.m_131270_(ChatFormatting.RED), shift.get(1).m_7383_().m_131135_());
            // Without shift only the first line remains, with " [SHIFT]" appended.
            List<Component> plain = tooltip((Item) s[0], false);
            assertEquals(List.of(shift.get(0).getString() + " [SHIFT]"), plain.stream().map(Component::getString).toList());
        }
    }

    @Test // MISTRUM sword, +20 damage, -1.8 speed, red underlined italic tooltip, longer text with shift
    void traitorsBlade() {
        SwordItem blade = Minfluence_Items.TraitorsBlade.get();
        assertSame(ModItemTier.MISTRUM, blade.getTier());
        // The damage is the tier's m_6631_ value plus 20, and the attack speed is -1.8.
        assertEquals(20 + ModItemTier.MISTRUM.m_6631_(), blade.getDamage());
        assertEquals(-1.8f, blade.getAttackSpeed());
        List<Component> plain = tooltip(blade, false);
        List<Component> shift = tooltip(blade, true);
        assertEquals(1, plain.size());
        assertEquals(2, shift.size());
        assertEquals(shift.get(0).getString() + " [SHIFT]", plain.get(0).getString());
        assertTrue(shift.get(1).getString().length() > shift.get(0).getString().length());
        // Both the short line and the first shift line are red with both checked style flags set.
        for (Component line : List.of(plain.get(0), shift.get(0))) {
            Style style = line.m_7383_();
            assertEquals(TextColor.m_131270_(ChatFormatting.RED), style.m_131135_());
            assertTrue(style.m_131171_() && style.m_131161_());
        }
    }

    @Test // A's attack with the blade hurts A's own mi; on B's mi, a wild mi and player B it is cancelled
    void traitorsBladeHurtsOnlyOwnMis() {
        EntityMi own = goob(ItemStack.f_41583_);
        ServerPlayer b = player("B");
        EntityMi others = mi(ModEntities.GOOB.get(), b, ItemStack.f_41583_), wild = mi(ModEntities.GOOB.get(), null, ItemStack.f_41583_);
        // Each target's attribute base and its m_21153_ value are set to 100 before A attacks it
        // once with the blade.
        a.setItemInHand(HAND, new ItemStack(Minfluence_Items.TraitorsBlade.get()));
        for (LivingEntity target : List.of(own, others, wild, b)) {
            target.m_21051_(Attributes.f_22276_).m_22100_(100);
            target.m_21153_(100);
            a.m_5706_(target);
        }
        // A's own mi loses 1 more than the blade's getDamage, within 1e-4; B's mi, the unowned mi
        // and B all stay at 100.
        assertEquals(100 - 1 - Minfluence_Items.TraitorsBlade.get().getDamage(), own.m_21223_(), 1e-4f);
        for (LivingEntity target : List.of(others, wild, b))
            assertEquals(100, target.m_21223_());
    }
}
