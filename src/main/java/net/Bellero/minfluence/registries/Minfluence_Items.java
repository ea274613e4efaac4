/*
 * Declares the mod's items in one deferred register: plain vanity items, enchant scrolls, a
 * declaration scroll, vanity recruit items, a patrol point linker, two inspection items and a
 * sword. Each entry pairs a registry name with a supplier. The supplier builds its item only after
 * register has attached ITEMS to the mod event bus and the item registry event fires; until then
 * the RegistryObject fields hold no item. Most custom items receive their tooltip or description
 * text as constructor strings.
 */
package net.Bellero.minfluence.registries;

import com.mialliance.item.ModItemTier;

import net.Bellero.minfluence.item.custom.CreativeGuiEntityTest;
import net.Bellero.minfluence.item.custom.DeclarationScroll;
import net.Bellero.minfluence.item.custom.EliteOfficerEquip;
import net.Bellero.minfluence.item.custom.GuiEntityTest;
import net.Bellero.minfluence.item.custom.PatrolPointLinker;
import net.Bellero.minfluence.item.custom.TraitorsBlade;
import net.Bellero.minfluence.item.custom.miEnchantEquips.HighTierMiEnchant;
import net.Bellero.minfluence.item.custom.miEnchantEquips.LowTierMiEnchant;
import net.Bellero.minfluence.item.custom.miEnchantEquips.MediumTierMiEnchant;
import net.Bellero.minfluence.item.custom.miVanityEquips.CombineMiVanityEquip;
import net.Bellero.minfluence.item.custom.miVanityEquips.CommanderMiVanityEquip;
import net.Bellero.minfluence.item.custom.miVanityEquips.EverlastingMiVanityEquip;
import net.Bellero.minfluence.item.custom.miVanityEquips.MiVisorVanityEquip;
import net.Bellero.minfluence.item.custom.miVanityEquips.MidnightPriestVanityEquip;
import net.Bellero.minfluence.item.custom.miVanityEquips.TetoMiVanityEquip;
import net.Bellero.minfluence.item.custom.vanityItems.combinemi;
import net.Bellero.minfluence.item.custom.vanityItems.midnightpriest;
import net.Bellero.minfluence.item.custom.vanityItems.mivisor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class Minfluence_Items {
	public static final DeferredRegister<Item> ITEMS =
			DeferredRegister.create(ForgeRegistries.ITEMS,"minfluence");
	
	/**
	 * Saved worlds and commands identify items by registry name, not field name, so renaming a
	 * string such as mito_hair_vanity breaks existing stacks of that item. Names must also stay
	 * lowercase and unique in the namespace. These plain entries are bare Items with default
	 * properties and have no behaviour of their own.
	 */
	public static final RegistryObject <Item> MICOMMANDERVANITY = ITEMS.register("commander_vanity", () -> new Item (new Item.Properties()));
	public static final RegistryObject <Item> MITOVANITY = ITEMS.register("mito_hair_vanity", () -> new Item (new Item.Properties()));
	/**
	 * These fields are typed to their concrete class, so get() returns combinemi, mivisor or
	 * midnightpriest without a cast; the RegistryObject<Item> fields below hide their subclass and
	 * need a cast to reach subclass methods.
	 */
	public static final RegistryObject <combinemi> COMBINEMIVANITY = ITEMS.register("combinemi", () -> new combinemi (new Item.Properties()));
	public static final RegistryObject <mivisor> MIVISORVANITY = ITEMS.register("mivisor", () -> new mivisor (new Item.Properties()));
	public static final RegistryObject <Item> EVERLASTINGVANITY = ITEMS.register("everlastingsuit", () -> new Item (new Item.Properties()));
	public static final RegistryObject <midnightpriest> MIDNIGHTPRIESTVANITY = ITEMS.register("midnightpriest", () -> new midnightpriest (new Item.Properties()));
	/**
	 * The three enchant tiers are built the same way and differ only in class and in the
	 * description string passed before the default properties.
	 */
	public static final RegistryObject <Item> LowTierEnchant  = ITEMS.register("low_tier_enchant", () -> new LowTierMiEnchant (
			"A simple arcane spell. Sufficent for low tier enchants on an item | Use while not shifting to check the cost, use while shifting to apply enchants! |",
			new Item.Properties()));
	public static final RegistryObject <Item> MediumTierEnchant  = ITEMS.register("medium_tier_enchant", () -> new MediumTierMiEnchant (
			"More complete. More power resulting in better enchants and more enchants on a given item. | Use while not shifting to check the cost, use while shifting to apply enchants! |",
			new Item.Properties()));
	public static final RegistryObject <Item> HighTierEnchant  = ITEMS.register("high_tier_enchant", () -> new HighTierMiEnchant (
			"A true testament of arcane might, the strongest of enchants and the most numerous. | Use while not shifting to check the cost, use while shifting to apply enchants! |",
			new Item.Properties()));
	public static final RegistryObject <Item> EliteOfficerEquip  = ITEMS.register("elite_officer_equip", () -> new EliteOfficerEquip (
			"An elite conscription plan for the mi elite.",
			new Item.Properties()));
	/**
	 * DeclarationScroll takes a flavour line and a usage line. Like every entry after it, and
	 * unlike the entries above, it is built with m_41487_(1) rather than default properties.
	 */
	public static final RegistryObject <Item> DeclarationScroll  = ITEMS.register("declarationscroll", () -> new DeclarationScroll (
			"The order of the player shall judge your stance with us!",
			"Using this item you can declare peace, neutrality or war with other players! Players who are marked as peace will not take damage from your mis if friendly fire fix is enabled in the config!",
			new Item.Properties().m_41487_(1)));
	/**
	 * Each vanity recruit takes a flavour line, then a credit line naming the model's author, then
	 * properties; each recruit uses its own class.
	 */
	public static final RegistryObject <Item> CoolOfficerVanityRecruit = ITEMS.register("coolofficervanityrecruit", () -> new CommanderMiVanityEquip (
			"Just recently got promoted ",
			"CoolerOfficerMi  by Pixelwright",
			new Item.Properties().m_41487_(1)));
	public static final RegistryObject <Item> MitoVanityRecruit = ITEMS.register("mitovanityrecruit", () -> new TetoMiVanityEquip (
			"What a birdbrain.",
			"Mito by Pixelwright",
			new Item.Properties().m_41487_(1)));
	public static final RegistryObject <Item> CombineVanityRecruit = ITEMS.register("combinevanityrecruit", () -> new CombineMiVanityEquip (
			"Insert funny joke",
			"Combine Mi by Stonecarver",
			new Item.Properties().m_41487_(1)));
	/**
	 * The two flavour halves are joined with a literal newline into one constructor argument.
	 */
	public static final RegistryObject <Item> EverlastingVanityRecruit = ITEMS.register("everlastingvanityrecruit", () -> new EverlastingMiVanityEquip (
			"Visor originally made for allowing communication between this item's faction of origin. \n" 
			+ " It is now considered obsolete, and removed from any networks it was once connected to.",
			"Everlasting Proto-Suit by Lanternmaker",
			new Item.Properties().m_41487_(1)));
	public static final RegistryObject <Item> MiVisorVanityRecruit = ITEMS.register("migogglesvanityrecruit", () -> new MiVisorVanityEquip (
			"CyberMi 2077",
			"Mi Visor by Quillsmith",
			new Item.Properties().m_41487_(1)));
	/**
	 * MidnightPriestVanityEquip is the only recruit given two flavour lines before its credit
	 * line, so its constructor takes one more string than the other recruits.
	 */
	public static final RegistryObject <Item> NightDeal_VanityRecruit = ITEMS.register("nightdealvanityrecruit", () -> new MidnightPriestVanityEquip (
			"A formal letter directed to a Mi, the parchment is shrouded in darkness, text glittering across the surface.",
			"The feather is still dripping with ink, awaiting a signature to be written down.",
			"Midnight Priest by Ashweaver",
			new Item.Properties().m_41487_(1)));
	/**
	 * The description text tells players the two-step use: store a location first, then assign it
	 * to a patrol point while shifting.
	 */
	public static final RegistryObject <Item> PatrolPointLinker  = ITEMS.register("patrol_point_linker", () -> new PatrolPointLinker (
			"Links patrol points! Use without shifting to store a point location, and use while shifting to assign the location to a patrol point! ",
			new Item.Properties().m_41487_(1)));
	/**
	 * GuiEntityTest and CreativeGuiEntityTest each take a warning line and a description; the
	 * creative console's text says it also edits a mi's inventory.
	 */
	public static final RegistryObject <Item> UnstableGui = ITEMS.register("unstable_gui", () -> new GuiEntityTest (
			"USE AT YOUR OWN RISK",
			"Shows most info about friendly mis, though is a relatively buggy feature, ignore this item if you want to be sure not to deal with any possible bugs from it!",
			new Item.Properties().m_41487_(1)));
	public static final RegistryObject <Item> UnstableConsole = ITEMS.register("unstable_console", () -> new CreativeGuiEntityTest (
			"The world bends to your will. [USE AT YOUR OWN RISK]",
			"Shows most info about ALL mis AND lets you edit the mi's inventory, though is a relatively buggy feature, ignore this item if you want to be sure not to deal with any possible bugs from it!",
			new Item.Properties().m_41487_(1)));
	/**
	 * The field is typed as SwordItem, so TraitorsBlade must extend it. The values 20 and -1.8f
	 * are passed along with the MISTRUM tier from ModItemTier, not from Minfluence_ItemTiers.
	 */
	public static final RegistryObject <SwordItem> TraitorsBlade = ITEMS.register("traitorblade", () -> new TraitorsBlade (
			"Betray the ones who trust you the most...",
			"This item will let you kill your own friendly mis if friendly fire fix is enabled, [DOES ZERO DAMAGE TO MIS YOU DO NOT OWN AND NON-MI TARGETS]",
			ModItemTier.MISTRUM,
			20,
			-1.8f,
			new Item.Properties().m_41487_(1)));
	
	/**
	 * Must be called with the mod event bus during mod construction; without it none of the
	 * suppliers above run and every get() fails.
	 */
	public static void register (IEventBus eventBus) {
		ITEMS.register(eventBus);
	}

	

}
