/*
 * Sets up the mod when Forge constructs it. The constructor attaches every deferred register to
 * the mod event bus, hooks the common and client setup listeners, subscribes this instance to the
 * game event bus and registers the common config. Common setup fills the equipment tables and
 * opens the network channel. Client setup gives each menu type its screen. On the game bus, each
 * player who logs in on a server level is added to the saved player list.
 */
package net.Bellero.minfluence;

import net.Bellero.minfluence.creativeModeTab.Minfluence_CreativeModeTab;
import net.Bellero.minfluence.guis.guiTools.AbstractEntityScreen;
import net.Bellero.minfluence.guis.miGuis.MiScreen;
import net.Bellero.minfluence.guis.miGuis.creativeMiGui.CreativeMiScreen;
import net.Bellero.minfluence.guis.miGuis.declaration.DeclarationScreen;
import net.Bellero.minfluence.item.custom.EliteOfficerEquip;
import net.Bellero.minfluence.item.custom.miEnchantEquips.AbstractMiEnchant;
import net.Bellero.minfluence.item.custom.miVanityEquips.AbstractMiVanityEquip;
import net.Bellero.minfluence.registries.Minfluence_BlockEntities;
import net.Bellero.minfluence.registries.Minfluence_Blocks;
import net.Bellero.minfluence.registries.Minfluence_Entities;
import net.Bellero.minfluence.registries.Minfluence_Items;
import net.Bellero.minfluence.registries.Minfluence_MenuTypes;
import net.Bellero.minfluence.registries.Minfluence_Messages;
import net.Bellero.minfluence.savedData.SavedPlayersData;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The annotation value must match the namespace the registries use, which is the literal
 * "minfluence" in Minfluence_Blocks and Minfluence_Messages.
 */
@Mod(Minfluence.MOD_ID)
public class Minfluence {
	
	public static final String MOD_ID = "minfluence";
	
	/**
	 * Registers are attached here, before any registry event fires, so their entries are created
	 * when Forge fires those events.
	 */
	public Minfluence() {
		IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
		
		//blocks first: their block items go into the item register
		Minfluence_Blocks.register(modEventBus);
		Minfluence_Items.register(modEventBus);
		Minfluence_BlockEntities.register(modEventBus);
		// Menu types expose their DeferredRegister directly rather than through a
		// register(IEventBus) helper like the others.
		Minfluence_MenuTypes.MENU_TYPES.register(modEventBus);
		Minfluence_Entities.register(modEventBus);
		Minfluence_CreativeModeTab.register(modEventBus);
		
		modEventBus.addListener(this::commonSetup);
		modEventBus.addListener(this::clientSetup);
		
		// Registering the instance rather than the class is what lets the non-static
		// onPlayerLoggedIn receive game events.
		MinecraftForge.EVENT_BUS.register(this);
		
		// The values defined in MinfluenceConfigs.SPEC are read from and written to this file name
		// under the COMMON type.
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, MinfluenceConfigs.SPEC, "minfluence-common.toml");
	}
	
	private void commonSetup(final FMLCommonSetupEvent event) {
		// The queued work runs after the parallel setup phase, in the order listed, so the inits
		// finish before the channel is built.
		event.enqueueWork(() -> {
			//these read MI Alliance's registered entity types
			EliteOfficerEquip.init();
			AbstractMiVanityEquip.init();
			AbstractMiEnchant.init();
			// Minfluence_Messages.sendToServer uses the channel created here, so it cannot be used
			// before this work has run.
			Minfluence_Messages.register();
		});
	}
	
	private void clientSetup(final FMLClientSetupEvent event) {
		event.enqueueWork(() -> {
			// Each of the four menu types is passed with the screen constructor the client builds
			// when that menu opens.
			MenuScreens.m_96206_(Minfluence_MenuTypes.ABSTRACTENTITYMENU.get(), AbstractEntityScreen::new);
			MenuScreens.m_96206_(Minfluence_MenuTypes.MIENTITYMENU.get(), MiScreen::new);
			MenuScreens.m_96206_(Minfluence_MenuTypes.CREATIVEMIENTITYMENU.get(), CreativeMiScreen::new);
			MenuScreens.m_96206_(Minfluence_MenuTypes.DECLARATIONMENU.get(), DeclarationScreen::new);
		});
	}
	
	//every player that joins is remembered, the declaration scroll lists them
	@SubscribeEvent
	public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		Player player = event.getEntity();
		// The pattern match both skips client-side levels and binds the ServerLevel that holds the
		// saved list.
		if (player.m_9236_() instanceof ServerLevel serverLevel) {
			// Records the player in SavedPlayersData for this server level, together with the text
			// of the player's name component.
			SavedPlayersData.addPlayerInfoToList(player.m_20148_(), player.m_7755_().getString(), serverLevel);
		}
	}
}
