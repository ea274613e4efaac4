// Stand-in for MI Alliance's com.mialliance.ModSounds: the sound events it registers.
package com.mialliance;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, MiAlliance.MODID);
    public static final RegistryObject<SoundEvent> SFX_POWERON = sound("sfx_poweron");
    public static final RegistryObject<SoundEvent> SFX_POWEROFF = sound("sfx_poweroff");
    public static final RegistryObject<SoundEvent> MI_YES = sound("mi_yes");

    private static RegistryObject<SoundEvent> sound(String name) {
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation(MiAlliance.MODID, name)));
    }
}
