// Stand-in for Minecraft 1.20.1's net.minecraft.world.item.ArmorItem: an item worn in one armor slot, with its defense.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    private final Type type;
    private final int defense;

    /**
     * Defense and durability are passed in directly here; Minecraft's ArmorItem reads both from an
     * ArmorMaterial.
     */
    public ArmorItem(Type type, int defense, int durability, Item.Properties properties) {
        super(properties.durability(durability));
        this.type = type;
        this.defense = defense;
    }

    public EquipmentSlot m_40402_() { return type.slot; }

    public int getDefense() { return defense; }

    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);

        private final EquipmentSlot slot;

        Type(EquipmentSlot slot) { this.slot = slot; }
    }
}
