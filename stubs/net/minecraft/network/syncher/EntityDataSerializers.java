// Stand-in for Minecraft 1.20.1's net.minecraft.network.syncher.EntityDataSerializers: only the kinds in use.
package net.minecraft.network.syncher;

import net.minecraft.world.item.ItemStack;

public class EntityDataSerializers {
    public static final EntityDataSerializer<ItemStack> f_135033_ = new EntityDataSerializer<>() {}; // ITEM_STACK
}
