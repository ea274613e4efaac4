package net.Bellero.minfluence.guis.guiTools;

import net.Bellero.minfluence.guis.guiWidgets.IInventoryContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

// A menu about an entity: the container's slots first, then the player's inventory and hotbar
public abstract class AbstractEntityContainerMenu extends AbstractContainerMenu
{
    public final IInventoryContainer container;

    public Entity entity;

    protected AbstractEntityContainerMenu(MenuType<?> type, int windowID, Inventory playerInventory, IInventoryContainer container, int entityId)
    {
        super(type, windowID);
        this.container = container;
        this.entity = playerInventory.f_35978_.m_9236_().m_6815_(entityId);
        container.setUsingPlayer(playerInventory.f_35978_);

        addSlots(container);
        addPlayerInventoryAndHotbar(playerInventory, playerInventory.f_35977_);
    }

    public abstract void addSlots(IInventoryContainer container);

    public abstract void addPlayerInventoryAndHotbar(Inventory inventory, int currentItemIndex);

    //shift clicking moves nothing: the first slots mirror the entity's own equipment
    @Override
    public ItemStack m_7648_(Player player, int index)
    {
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player)
    {
        return entity != null && entity.m_6084_();
    }
}
