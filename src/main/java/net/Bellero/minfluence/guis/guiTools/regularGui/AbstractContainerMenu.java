package net.Bellero.minfluence.guis.guiTools.regularGui;

import net.Bellero.minfluence.guis.guiWidgets.IInventoryContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

// A menu opened from an item: the container's slots first, then the player's inventory and hotbar
public abstract class AbstractContainerMenu extends net.minecraft.world.inventory.AbstractContainerMenu {
    public final IInventoryContainer container;

    protected AbstractContainerMenu(MenuType<?> pMenuType, int pContainerId, Inventory playerInventory, IInventoryContainer container) {
        super(pMenuType, pContainerId);
        this.container = container;
        // the container is told its user before any slot is added
        container.setUsingPlayer(playerInventory.f_35978_);

        // addSlots is abstract and called from this constructor, so in a subclass it runs before
        // that subclass's own field initializers, which are still unset
        addSlots(container);
        // the player's f_35977_ is passed as currentItemIndex
        addPlayerInventoryAndHotbar(playerInventory, playerInventory.f_35977_);
    }

    public abstract void addSlots(IInventoryContainer container);

    public abstract void addPlayerInventoryAndHotbar(Inventory playerInventory, int currentItemIndex);

    //shift clicking moves nothing: the container's slots mirror what they show (an item's contents, an entity's equipment)
    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }

    //stays open while the stack that opened it is not used up
    @Override
    public boolean m_6875_(Player player) {
        // AbstractEntityContainerMenu replaces this with its entity check
        return !container.getItemStack().m_41619_();
    }
}
