// Stand-in for MI Alliance's com.mialliance.MiAlliance (the @Mod class): registers its DeferredRegisters like the mod.
package com.mialliance;

import com.mialliance.block.ModBlocks;
import com.mialliance.block.ModTileEntities;
import com.mialliance.entities.*;
import com.mialliance.item.ModItems;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(MiAlliance.MODID)
public class MiAlliance {
    public static final String MODID = "mialliance";

    public MiAlliance() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.BLOCKS.register(bus);
        ModItems.ITEMS.register(bus);
        ModEntities.ENTITIES.register(bus);
        ModTileEntities.TILE_ENTITIES.register(bus);
        ModSounds.SOUNDS.register(bus);
        bus.addListener(this::clientSetup);
    }

    private void clientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            EntityRenderers.m_174036_(ModEntities.MI.get(), RenderMi::new);
            EntityRenderers.m_174036_(ModEntities.GOOB.get(), RenderGoob::new);
            EntityRenderers.m_174036_(ModEntities.COMMANDO.get(), RenderCommando::new);
            EntityRenderers.m_174036_(ModEntities.ULTRAGOOB.get(), RenderUltragoob::new);
            EntityRenderers.m_174036_(ModEntities.INCINERATOR.get(), RenderIncinerator::new);
            EntityRenderers.m_174036_(ModEntities.TRACKER.get(), RenderTracker::new);
            EntityRenderers.m_174036_(ModEntities.LOON.get(), RenderLoon::new);
            EntityRenderers.m_174036_(ModEntities.TORPIMI.get(), RenderTorpimi::new);
            EntityRenderers.m_174036_(ModEntities.WARPTROOPER.get(), RenderWarptrooper::new);
            EntityRenderers.m_174036_(ModEntities.BOMBIMI.get(), RenderBombimi::new);
            EntityRenderers.m_174036_(ModEntities.TONK.get(), RenderTonk::new);
            EntityRenderers.m_174036_(ModEntities.TONK_TURRET.get(), RenderTonkTurret::new);
            EntityRenderers.m_174036_(ModEntities.TONK_TURRET_AP.get(), RenderTonkTurretAP::new);
            EntityRenderers.m_174036_(ModEntities.TONK_TURRET_AUTOCANNON.get(), RenderTonkTurretAutocannon::new);
            EntityRenderers.m_174036_(ModEntities.TONK_TURRET_MORTAR.get(), RenderTonkTurretMortar::new);
            EntityRenderers.m_174036_(ModEntities.TONK_TURRET_FLAMETHROWER.get(), RenderTonkTurretFlamethrower::new);
            EntityRenderers.m_174036_(ModEntities.BILLOO.get(), RenderBilloo::new);
            EntityRenderers.m_174036_(ModEntities.PLANE.get(), RenderPlane::new);
            EntityRenderers.m_174036_(ModEntities.SUBMIRINE.get(), RenderSubmirine::new);
            EntityRenderers.m_174036_(ModEntities.CORVETTE.get(), RenderCorvette::new);
            EntityRenderers.m_174036_(ModEntities.CARRYMI.get(), RenderCarrymi::new);
            EntityRenderers.m_174036_(ModEntities.DESTROYER.get(), RenderDestroyer::new);
        });
    }
}
