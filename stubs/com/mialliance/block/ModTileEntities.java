// Stand-in for MI Alliance's com.mialliance.block.ModTileEntities: its block entity types.
package com.mialliance.block;

import com.mialliance.MiAlliance;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModTileEntities {
    public static final DeferredRegister<BlockEntityType<?>> TILE_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, MiAlliance.MODID);
    public static final RegistryObject<BlockEntityType<TileEntityCore>> CORE = TILE_ENTITIES.register("core",
            () -> BlockEntityType.Builder.m_155273_(TileEntityCore::new, ModBlocks.CORE.get(), ModBlocks.TUBIAN_CORE.get()).m_58966_(null));
}
