// Stand-in for MI Alliance's com.mialliance.entities.ModEntities: the entity types of the mis.
package com.mialliance.entities;

import com.mialliance.MiAlliance;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MiAlliance.MODID);

    public static final RegistryObject<EntityType<EntityMi>> MI = reg("mi", EntityMi::new, 0.6F, 1.2F);
    public static final RegistryObject<EntityType<EntityMi>> GOOB = reg("goob", EntityMi::new, 0.6F, 1.2F);
    public static final RegistryObject<EntityType<EntityMi>> COMMANDO = reg("commando", EntityMi::new, 0.6F, 1.2F);
    public static final RegistryObject<EntityType<EntityMi>> ULTRAGOOB = reg("ultragoob", EntityMi::new, 0.8F, 1.6F);
    public static final RegistryObject<EntityType<EntityMi>> INCINERATOR = reg("incinerator", EntityMi::new, 0.8F, 1.6F);
    public static final RegistryObject<EntityType<EntityMi>> TRACKER = reg("tracker", EntityMi::new, 0.6F, 1.2F);
    public static final RegistryObject<EntityType<EntityMi>> LOON = reg("loon", EntityMi::new, 0.6F, 1.2F);
    public static final RegistryObject<EntityType<EntityMi>> TORPIMI = reg("torpimi", EntityMi::new, 0.6F, 0.6F);
    public static final RegistryObject<EntityType<EntityWarptrooper>> WARPTROOPER = reg("warptrooper", EntityWarptrooper::new, 0.6F, 1.4F);
    public static final RegistryObject<EntityType<EntityBombimi>> BOMBIMI = reg("bombimi", EntityBombimi::new, 0.5F, 0.8F);
    public static final RegistryObject<EntityType<EntityTonk>> TONK = reg("tonk", EntityTonk::new, 1.4F, 1.0F);
    public static final RegistryObject<EntityType<EntityTonkTurret>> TONK_TURRET = reg("tonk_turret", EntityTonkTurret::new, 0.9F, 0.9F);
    public static final RegistryObject<EntityType<EntityTonkTurret>> TONK_TURRET_AP = reg("tonk_turret_ap", EntityTonkTurret::new, 0.9F, 0.9F);
    public static final RegistryObject<EntityType<EntityTonkTurret>> TONK_TURRET_AUTOCANNON = reg("tonk_turret_autocannon", EntityTonkTurret::new, 0.9F, 0.9F);
    public static final RegistryObject<EntityType<EntityTonkTurret>> TONK_TURRET_MORTAR = reg("tonk_turret_mortar", EntityTonkTurret::new, 0.9F, 0.9F);
    public static final RegistryObject<EntityType<EntityTurretFlamethrower>> TONK_TURRET_FLAMETHROWER = reg("tonk_turret_flamethrower", EntityTurretFlamethrower::new, 0.9F, 0.9F);
    public static final RegistryObject<EntityType<EntityBilloo>> BILLOO = reg("billoo", EntityBilloo::new, 1.0F, 1.0F);
    public static final RegistryObject<EntityType<EntityPlane>> PLANE = reg("plane", EntityPlane::new, 1.4F, 0.8F);
    public static final RegistryObject<EntityType<EntitySubmirine>> SUBMIRINE = reg("submirine", EntitySubmirine::new, 1.4F, 0.8F);
    public static final RegistryObject<EntityType<EntityCorvette>> CORVETTE = reg("corvette", EntityCorvette::new, 2.0F, 1.2F);
    public static final RegistryObject<EntityType<EntityCarrymi>> CARRYMI = reg("carrymi", EntityCarrymi::new, 1.4F, 1.0F);
    public static final RegistryObject<EntityType<EntityDestroyer>> DESTROYER = reg("destroyer", EntityDestroyer::new, 2.0F, 1.6F);
    public static final RegistryObject<EntityType<EntityRelicoid>> RELICOID = reg("relicoid", EntityRelicoid::new, 0.6F, 1.2F);

    private static <T extends Entity> RegistryObject<EntityType<T>> reg(String name, EntityType.EntityFactory<T> factory, float width, float height) {
        return ENTITIES.register(name, () -> EntityType.Builder.m_20704_(factory, MobCategory.MONSTER).m_20699_(width, height).m_20712_(name));
    }
}
