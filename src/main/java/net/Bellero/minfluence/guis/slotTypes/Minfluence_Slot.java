/*
 * Wraps a SlotItemHandler with a boolean flag that starts true; m_6659_ reports the flag and
 * setActive changes it, so callers can switch the slot's answer at run time.
 */
package net.Bellero.minfluence.guis.slotTypes;

import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class Minfluence_Slot extends SlotItemHandler
{

    boolean isActive = true;

    public Minfluence_Slot(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(itemHandler, index, xPosition, yPosition);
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
