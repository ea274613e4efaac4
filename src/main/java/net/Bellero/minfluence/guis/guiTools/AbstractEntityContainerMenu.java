/*
 * A menu tied to an entity. It looks the entity up by id in the opening player's level, and it
 * closes by the entity's state instead of by the opening stack's state.
 */
package net.Bellero.minfluence.guis.guiTools;

import net.Bellero.minfluence.guis.guiTools.regularGui.AbstractContainerMenu;
import net.Bellero.minfluence.guis.guiWidgets.IInventoryContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;

// A menu about an entity: the slots of a regular menu, open while the entity lives
public abstract class AbstractEntityContainerMenu extends AbstractContainerMenu
{
    public Entity entity;

    protected AbstractEntityContainerMenu(MenuType<?> type, int windowID, Inventory playerInventory, IInventoryContainer container, int entityId)
    {
        super(type, windowID, playerInventory, container);
        // The lookup happens once, at construction. The stored reference is then reused on every
        // validity check.
        this.entity = playerInventory.f_35978_.m_9236_().m_6815_(entityId);
    }

    @Override
    public boolean m_6875_(Player player)
    {
        // Overrides the parent check on the container's stack. A null entity closes the menu
        // instead of throwing.
        return entity != null && entity.m_6084_();
    }
}
