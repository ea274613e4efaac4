/*
 * Registers four menu types in the minfluence namespace: a generic entity menu, a mi entity menu,
 * its creative variant and a declaration menu. Each uses IForgeMenuType.create, whose factory
 * receives the window id, the player inventory and a FriendlyByteBuf. The client therefore
 * rebuilds each menu from extra data the server writes when it opens the screen.
 */
package net.Bellero.minfluence.registries;

import net.Bellero.minfluence.guis.guiTools.AbstractEntityMenu;
import net.Bellero.minfluence.guis.miGuis.MiEntityMenu;
import net.Bellero.minfluence.guis.miGuis.creativeMiGui.CreativeMiEntityMenu;
import net.Bellero.minfluence.guis.miGuis.declaration.DeclarationMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class Minfluence_MenuTypes {
	public static final DeferredRegister<MenuType<?>> MENU_TYPES =
			DeferredRegister.create(ForgeRegistries.MENU_TYPES,"minfluence");

	public static final RegistryObject<MenuType<AbstractEntityMenu>> ABSTRACTENTITYMENU =
			MENU_TYPES.register("abstractentitymenu", () -> IForgeMenuType.create (AbstractEntityMenu::new));
	public static final RegistryObject<MenuType<MiEntityMenu>> MIENTITYMENU =
			MENU_TYPES.register("mientitymenu", () -> IForgeMenuType.create (MiEntityMenu::new));
	public static final RegistryObject<MenuType<CreativeMiEntityMenu>> CREATIVEMIENTITYMENU =
			MENU_TYPES.register("creativemientitymenu", () -> IForgeMenuType.create (CreativeMiEntityMenu::new));
	public static final RegistryObject<MenuType<DeclarationMenu>> DECLARATIONMENU =
			MENU_TYPES.register("declarationmenu", () -> IForgeMenuType.create (DeclarationMenu::new));
	
}
