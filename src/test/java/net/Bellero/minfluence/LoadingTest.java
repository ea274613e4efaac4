/*
 * Checks what loading the mod leaves behind: registry entries, screens for the menu types, the
 * creative tab's order, the tables filled by common setup, and the mixins on MI Alliance's mi
 * entity and renderer. Launcher.load runs once before all tests. Every test reads the global
 * registries and static fields that this load fills.
 */
package net.Bellero.minfluence;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.List;

import com.mialliance.entities.EntityMi;
import com.mialliance.entities.ModEntities;
import com.mialliance.entities.RenderMi;
import net.Bellero.minfluence.item.custom.EliteOfficerEquip;
import net.Bellero.minfluence.item.custom.miEnchantEquips.AbstractMiEnchant;
import net.Bellero.minfluence.item.custom.miVanityEquips.AbstractMiVanityEquip;
import net.Bellero.minfluence.mixinInterfaces.MiVanityInterface;
import net.Bellero.minfluence.registries.Minfluence_MenuTypes;
import net.Bellero.minfluence.renderStuff_RENAME_LATER_PLEASE.ModelMiVanityHead;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Launcher;

// Issue 3: the mod loads the way Forge loads it, with its mixins applied.
class LoadingTest {
    @BeforeAll
    static void load() {
        // Runs once for the class, so all tests share one loaded state.
        Launcher.load();
    }

    private static ResourceLocation id(String path) {
        return new ResourceLocation("minfluence", path);
    }

    @Test
    void registersItemsBlockBlockEntityAndMenus() {
        // The id is passed as the failure message, so a failing case names the missing item. The
        // list includes "standard_patrol_block", whose item comes from
        // Minfluence_Blocks.registerBlock.
        for (String item : List.of("commander_vanity", "mito_hair_vanity", "combinemi", "mivisor", "everlastingsuit", "midnightpriest",
                "low_tier_enchant", "medium_tier_enchant", "high_tier_enchant", "elite_officer_equip", "declarationscroll",
                "coolofficervanityrecruit", "mitovanityrecruit", "combinevanityrecruit", "everlastingvanityrecruit",
                "migogglesvanityrecruit", "nightdealvanityrecruit", "patrol_point_linker", "unstable_gui", "unstable_console",
                "traitorblade", "standard_patrol_block"))
            assertNotNull(ForgeRegistries.ITEMS.getValue(id(item)), item);
        assertNotNull(ForgeRegistries.BLOCKS.getValue(id("standard_patrol_block")));
        assertNotNull(ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(id("standard_patrol_blockentity")));
        for (String menu : List.of("abstractentitymenu", "mientitymenu", "creativemientitymenu", "declarationmenu")) {
            MenuType<?> type = ForgeRegistries.MENU_TYPES.getValue(id(menu));
            assertNotNull(type, menu);
            // The screen factory is present only if client setup gave the type a screen. The id 0
            // and the empty title only satisfy the call.
            assertTrue(MenuScreens.getScreenFactory(type, Minecraft.m_91087_(), 0, Component.m_237113_("")).isPresent(), menu);
        }
    }

    @Test
    void creativeTabListsItsEntriesInOrder() {
        // Looks up the creative tab registry by its key.
        IForgeRegistry<CreativeModeTab> tabs = ForgeRegistries.byKey(Registries.f_279569_);
        List<String> entries = tabs.getValue(id("minfluence_main_tab")).getDisplayItems().stream()
                .map(stack -> ForgeRegistries.ITEMS.getKey(stack.m_41720_()).m_135815_()).toList();
        // The comparison is exact, so reordering, adding or removing a tab entry makes this test
        // fail.
        assertEquals(List.of("standard_patrol_block", "patrol_point_linker", "declarationscroll", "low_tier_enchant",
                "medium_tier_enchant", "high_tier_enchant", "elite_officer_equip", "traitorblade", "coolofficervanityrecruit",
                "mitovanityrecruit", "combinevanityrecruit", "everlastingvanityrecruit", "migogglesvanityrecruit",
                "nightdealvanityrecruit", "unstable_gui", "unstable_console"), entries);
    }

    @Test
    void commonSetupRanTheThreeInits() throws ReflectiveOperationException {
        // The expected lengths, 4 and 7, are the sizes of the tables the inits fill. The fields
        // are private statics read by name, so renaming them breaks the test.
        assertEquals(4, ((Object[]) staticField(EliteOfficerEquip.class, "whiteListedEntities")).length);
        assertEquals(7, ((Object[]) staticField(AbstractMiVanityEquip.class, "whiteListedEntities")).length);
        // For the enchant table, only its presence is checked.
        assertNotNull(staticField(AbstractMiEnchant.class, "costMultipliersBasedOnType"));
    }

    private static Object staticField(Class<?> owner, String name) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        // Needed because the fields are private. get(null) works only because they are static.
        field.setAccessible(true);
        return field.get(null);
    }

    @Test
    void mixinsAreAppliedToTheirTargets() {
        // The instanceof check passes only if a mixin added MiVanityInterface to EntityMi.
        EntityMi mi = new EntityMi(ModEntities.MI.get(), new MinecraftServer().m_129783_());
        assertTrue(mi instanceof MiVanityInterface);
        RenderMi renderer = new RenderMi(Minecraft.m_91087_().m_91290_().createContext());
        // The renderer counts as patched when any of its layers is a ModelMiVanityHead.
        assertTrue(renderer.layers.stream().anyMatch(layer -> layer instanceof ModelMiVanityHead));
    }
}
