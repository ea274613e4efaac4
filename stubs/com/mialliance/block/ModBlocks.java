// Stand-in for MI Alliance's com.mialliance.block.ModBlocks: its blocks (armor plating and the colony cores).
package com.mialliance.block;

import com.mialliance.MiAlliance;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MiAlliance.MODID);
    public static final RegistryObject<Block> ENDIMIUM_PLATING = BLOCKS.register("endimium_plating", () -> new Block(BlockBehaviour.Properties.m_284310_()));
    // an alliance (mi) colony core and a tubian (player) colony core
    public static final RegistryObject<Block> CORE = BLOCKS.register("core", () -> new BlockCore(BlockBehaviour.Properties.m_284310_()));
    public static final RegistryObject<Block> TUBIAN_CORE = BLOCKS.register("tubian_core", () -> new BlockCore(BlockBehaviour.Properties.m_284310_()));
}
