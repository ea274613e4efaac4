/*
 * Extends Minfluence_Slot with m_5857_ and m_8010_ that return false for every stack and player,
 * plus an m_6659_ flag that setActive toggles.
 */
package net.Bellero.minfluence.guis.slotTypes;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

public class Minfluence_ViewportSlot extends Minfluence_Slot
{
    /**
     * Hides the parent's isActive field. This class's m_6659_ and setActive both use this copy, so
     * the value stored in Minfluence_Slot is left as it was.
     */
    boolean isActive = true;
    public Minfluence_ViewportSlot(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(itemHandler, index, xPosition, yPosition);
    }

    @Override
    public boolean m_5857_(ItemStack stack)
    {
        return false;
    }
    @Override
    public boolean m_8010_(Player playerIn) {
        return false;
    }
    @Override
    public boolean m_6659_() {
        return isActive;
    }

    public void setActive(boolean active)
    {
        this.isActive = active;
    }
}
