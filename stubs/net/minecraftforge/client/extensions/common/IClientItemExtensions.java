// Stand-in for Forge 1.20.1's net.minecraftforge.client.extensions.common.IClientItemExtensions: an item's own renderer.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface IClientItemExtensions {
    IClientItemExtensions DEFAULT = new IClientItemExtensions() {
    };

    static IClientItemExtensions of(ItemStack stack) {
        return of(stack.m_41720_());
    }

    static IClientItemExtensions of(Item item) {
        return item.getRenderPropertiesInternal() instanceof IClientItemExtensions e ? e : DEFAULT;
    }

    // Forge's default is the item renderer's shared one; null here means "draw it the ordinary way"
    default BlockEntityWithoutLevelRenderer getCustomRenderer() {
        return null;
    }
}
