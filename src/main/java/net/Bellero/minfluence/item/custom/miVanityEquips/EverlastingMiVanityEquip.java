/*
 * Vanity item that, used on a mi through AbstractMiVanityEquip, puts a new EVERLASTINGVANITY stack
 * into the slot picked by the player's selected index.
 */
package net.Bellero.minfluence.item.custom.miVanityEquips;

import net.Bellero.minfluence.registries.Minfluence_Items;
import net.minecraft.world.item.ItemStack;

public class EverlastingMiVanityEquip extends AbstractMiVanityEquip {
    public EverlastingMiVanityEquip(String tooltip, String creator, Properties pProperties) {
        super(tooltip, creator, pProperties);
    }

    @Override
    protected ItemStack getVanityItem() {
        return new ItemStack(Minfluence_Items.EVERLASTINGVANITY.get());
    }
}
