/*
 * Declares hooks whose defaults do nothing: each getter returns null and each setter, update or
 * display call is a no-op unless an implementing class overrides it.
 */
package net.Bellero.minfluence.mixinInterfaces;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public interface MiVanityInterface {
     default ItemStack getItemBySlot(EquipmentSlot slot, int order){return null;}

    default void setInventory(ItemStack i, int num){};

    default void UpdateRenderer(){};

    default void display(){};

    default ItemStack getSyncedItem(int num){return null;}

    default void setItemInSlot(ItemStack i, int num){}

}
