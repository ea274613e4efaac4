/*
 * Holds a deferred entity-type register for the minfluence namespace with no entries; register
 * attaches it to the given event bus, so entries added to it get registered.
 */
package net.Bellero.minfluence.registries;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class Minfluence_Entities {
	
	public static final DeferredRegister<EntityType<?>> ENTITIES =
			DeferredRegister.create(ForgeRegistries.ENTITY_TYPES,"minfluence");
	
	public static void register(IEventBus eventBus) {
		ENTITIES.register(eventBus);
	}
}
