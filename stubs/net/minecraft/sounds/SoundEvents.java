// Stand-in for Minecraft 1.20.1's net.minecraft.sounds.SoundEvents: only the sounds in use.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11671_ = SoundEvent.m_262824_(new ResourceLocation("block.anvil.use")); // ANVIL_USE
    public static final SoundEvent f_11677_ = SoundEvent.m_262824_(new ResourceLocation("item.armor.equip_iron")); // ARMOR_EQUIP_IRON
}
