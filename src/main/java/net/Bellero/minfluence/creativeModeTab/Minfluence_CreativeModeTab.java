/*
 * Declares the mod's single creative-mode tab through a deferred register and fills it with the
 * mod's blocks and items. The tab exists only once register hands the deferred register to the mod
 * event bus. Its icon and entries are read through RegistryObject.get() inside suppliers, so those
 * block and item entries must already be registered when the tab is built or shown.
 */
package net.Bellero.minfluence.creativeModeTab;

import net.Bellero.minfluence.registries.Minfluence_Blocks;
import net.Bellero.minfluence.registries.Minfluence_Items;
import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class Minfluence_CreativeModeTab
{
    /**
     * Deferred register for creative tabs under the "minfluence" namespace; nothing in it exists
     * until register(IEventBus) has run.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "minfluence");

    /**
     * Registered as "minfluence_main_tab". The icon supplier is evaluated lazily, and the title is
     * a translatable component keyed "Minfluence", styled underlined, italic and red.
     */
    public static final RegistryObject<CreativeModeTab> MINFLUENCE = CREATIVE_MODE_TABS.register("minfluence_main_tab",
            () -> CreativeModeTab.builder().m_257737_(() -> new ItemStack(Minfluence_Items.CoolOfficerVanityRecruit.get()))
                     .m_257941_(Component.m_237115_("Minfluence").m_130940_(ChatFormatting.UNDERLINE).m_130940_(ChatFormatting.ITALIC).m_130940_(ChatFormatting.RED))
                     .m_257501_((pParameters, pOutput) -> {
                         // Entries are added in the order the tab lists them: the patrol block,
                         // the linker and scroll, the enchant tiers and officer gear, the blade,
                         // the vanity recruits, then the unstable items.
                         pOutput.m_246326_(Minfluence_Blocks.StandardPatrolBlock.get());

                         pOutput.m_246326_(Minfluence_Items.PatrolPointLinker.get());
                         pOutput.m_246326_(Minfluence_Items.DeclarationScroll.get());

                         pOutput.m_246326_(Minfluence_Items.LowTierEnchant.get());
                         pOutput.m_246326_(Minfluence_Items.MediumTierEnchant.get());
                         pOutput.m_246326_(Minfluence_Items.HighTierEnchant.get());
                         pOutput.m_246326_(Minfluence_Items.EliteOfficerEquip.get());

                         pOutput.m_246326_(Minfluence_Items.TraitorsBlade.get());

                         pOutput.m_246326_(Minfluence_Items.CoolOfficerVanityRecruit.get());
                         pOutput.m_246326_(Minfluence_Items.MitoVanityRecruit.get());
                         pOutput.m_246326_(Minfluence_Items.CombineVanityRecruit.get());
                         pOutput.m_246326_(Minfluence_Items.EverlastingVanityRecruit.get());
                         pOutput.m_246326_(Minfluence_Items.MiVisorVanityRecruit.get());
                         pOutput.m_246326_(Minfluence_Items.NightDeal_VanityRecruit.get());

                         pOutput.m_246326_(Minfluence_Items.UnstableGui.get());
                         pOutput.m_246326_(Minfluence_Items.UnstableConsole.get());

                     }).m_257652_()
    );

    /**
     * Must be called with the mod event bus during setup so that the tab registration reaches the
     * registry event.
     */
    public static void register(IEventBus eventBus)
    {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
