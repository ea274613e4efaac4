/*
 * Registers the mod's blocks through a deferred register. registerBlock also adds a BlockItem of
 * the same name to Minfluence_Items.ITEMS, so each block here gets an item.
 */
package net.Bellero.minfluence.registries;

import java.util.function.Supplier;

import net.Bellero.minfluence.block.StandardPatrolBlock;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class Minfluence_Blocks {
	
	public static final DeferredRegister<Block> BLOCKS =
			DeferredRegister.create(ForgeRegistries.BLOCKS,"minfluence");
	
	/**
	 * Registered as "standard_patrol_block". LoadingTest expects both a block and an item under
	 * that id.
	 */
	public static final RegistryObject<Block> StandardPatrolBlock = registerBlock("standard_patrol_block", () -> new StandardPatrolBlock(BlockBehaviour.Properties.m_284310_()));
	
	//registers the block and a block item of the same name
	private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
		RegistryObject<T> registered = BLOCKS.register(name, block);
		// The supplier calls registered.get() only when the item registry fires, and by then the
		// block exists. Calling it earlier would fail.
		Minfluence_Items.ITEMS.register(name, () -> new BlockItem(registered.get(), new Item.Properties()));
		return registered;
	}
	
	public static void register(IEventBus eventBus) {
		// Attaches only the block register. The block items are attached by
		// Minfluence_Items.register.
		BLOCKS.register(eventBus);
	}

}
