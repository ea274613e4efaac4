/*
 * Registers the standard patrol block entity type in the minfluence namespace and binds the
 * StandardPatrolBlockEntity constructor to the standard patrol block.
 */
package net.Bellero.minfluence.registries;

import net.Bellero.minfluence.block.blockentity.StandardPatrolBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class Minfluence_BlockEntities {
	
	public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
			DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES,"minfluence");
	
	/**
	 * The supplier runs only when the registry event fires, so
	 * Minfluence_Blocks.StandardPatrolBlock.get() is resolved after blocks are registered, not
	 * when the class loads.
	 */
	public static final RegistryObject<BlockEntityType<StandardPatrolBlockEntity>> STANDARD_PATROL_BLOCKENTITY = BLOCK_ENTITIES.register("standard_patrol_blockentity", ()-> BlockEntityType.Builder.m_155273_(StandardPatrolBlockEntity::new, Minfluence_Blocks.StandardPatrolBlock.get()).m_58966_(null));
	
	public static void register(IEventBus eventBus) {
		BLOCK_ENTITIES.register(eventBus);
	}

}
