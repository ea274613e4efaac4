/*
 * Holds a 20-slot item handler for an entity GUI opened from an item, and acts as the server-side
 * MenuProvider that builds AbstractEntityMenu. The handler's contents are stored in the held
 * ItemStack's tag under "Inventory". The constructors load them from there, and setDataChanged(0)
 * writes them back, on the server only. openGUI sends the screen id byte and then the entity id
 * int to the client, where AbstractEntityMenu reads them back in that same order. Level and
 * position come from the opening player, not from the entity.
 */
package net.Bellero.minfluence.guis.guiTools;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.Bellero.minfluence.guis.guiWidgets.IInventoryContainer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.Nameable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.CombinedInvWrapper;
import net.minecraftforge.items.wrapper.RangedWrapper;
import net.minecraftforge.network.NetworkHooks;

public class AbstractEntityGui implements IInventoryContainer, MenuProvider, Nameable
{
    /**
     * Field initializers run before the constructor body, so this handler already exists when the
     * constructors call loadAllData.
     */
    protected final ItemStackHandler inventory = createHandler(20, true);

    /**
     * The only screen id that openGUI and AbstractEntityMenu accept; any other id opens nothing on
     * the server or throws on the client.
     */
    public static final byte ITEM_SCREEN_ID = 1;

    protected final Player player;
    protected ItemStack stack;

    protected final byte screenID;

    protected final Entity entity;

    //NBT tags
    protected final String INVENTORY = "Inventory";

    public AbstractEntityGui(ItemStack stack, Player player, byte screenID, Entity entity)
    {
        this.player = player;
        this.stack = stack;
        this.screenID = screenID;

        this.entity = entity;

        loadAllData(stack.m_41784_());
    }

    public AbstractEntityGui(ItemStack stack, Player player, byte screenID, int entityID)
    {
        this.player = player;
        this.stack = stack;
        this.screenID = screenID;
        // Resolves the entity by network id in the player's own level; the lookup yields null if
        // no entity with that id is loaded there.
        this.entity = player.m_9236_().m_6815_(entityID);
        loadAllData(stack.m_41784_());
    }

    public void setStack(ItemStack stack)
    {
        this.stack = stack;
    }

    @Override
    public ItemStackHandler getHandler()
    {
        return inventory;
    }

    @Override
    public IItemHandlerModifiable getCombinedHandler()
    {
        RangedWrapper additional = null;

        // With additional null, the else branch runs and returns three six-slot views over handler
        // slots 0–5, 6–11 and 12–17, which leaves slots 18 and 19 out of the combined handler.
        if (additional != null)
            return new CombinedInvWrapper(additional, new RangedWrapper(this.getHandler(), additional.getSlots(), additional.getSlots() + 6),
                    new RangedWrapper(this.getHandler(), additional.getSlots() + 6, additional.getSlots() + 12), new RangedWrapper(this.getHandler(), additional.getSlots() + 12, additional.getSlots() + 18));
        else return new CombinedInvWrapper(new RangedWrapper(this.getHandler(), 0, 6),
                new RangedWrapper(this.getHandler(), 6, 12), new RangedWrapper(this.getHandler(), 12, 18));
    }

    @Override
    public void loadAllData(CompoundTag compound)
    {
        loadItems(compound);
    }

    @Override
    public void saveItems(CompoundTag compound)
    {
        compound.m_128365_(INVENTORY, inventory.serializeNBT());
    }

    @Override
    public void loadItems(CompoundTag compound)
    {
        inventory.deserializeNBT(compound.m_128469_(INVENTORY));
    }

    @Override
    public Level getLevel()
    {
        return player.m_9236_();
    }

    @Override
    public BlockPos getPosition()
    {
        return player.m_20183_();
    }

    @Override
    public byte getScreenID()
    {
        return screenID;
    }

    @Override
    public ItemStack getItemStack()
    {
        return stack;
    }

    @Override
    public void setUsingPlayer(@Nullable Player player)
    {
    }

    @Override
    public void setDataChanged(byte... dataIds)
    {
        // Returns on the client, so only the server's copy of the stack tag is written.
        if (getLevel().f_46443_) return;
        for (byte id : dataIds)
        {
            // Only id 0 is handled: it copies the whole handler into the stack tag under the key
            // that loadItems reads. Any other id is ignored.
            switch (id)
            {
                case 0 ->
                        stack.m_41784_().m_128365_(INVENTORY, inventory.serializeNBT());

            }
        }
    }

    @Override
    public void setDataChanged()
    {
    }

    @Override
    public Component m_7755_()
    {
        return Component.m_237115_("empty");
    }

    @Override
    public Component m_5446_()
    {
        return Component.m_237115_("empty");
    }

    public static void openGUI(ServerPlayer serverPlayerEntity, ItemStack stack, byte screenID, Entity entity)
    {
        // Opens nothing on the client or for any screen id other than ITEM_SCREEN_ID. The
        // extra-data writer sends the screen id byte first and the entity id int second, which
        // matches the read order in AbstractEntityMenu's buffer constructor.
        if (!serverPlayerEntity.m_9236_().f_46443_ && screenID == ITEM_SCREEN_ID)
            NetworkHooks.openScreen(serverPlayerEntity, new AbstractEntityGui(stack, serverPlayerEntity, screenID, entity.m_19879_()), (packetBuffer) ->
                    packetBuffer.writeByte(screenID).writeInt(entity.m_19879_()));
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int windowID, Inventory inventory, Player player)
    {
        // Passes this object as the container, so the menu's slots read and write this handler
        // directly.
        return new AbstractEntityMenu(windowID, inventory, this, entity, entity.m_19879_());
    }

    private ItemStackHandler createHandler(int size, boolean isInventory)
    {
        // onContentsChanged does nothing, so slot edits are not saved automatically;
        // setDataChanged(0) must be called to persist them. isItemValid accepts any stack in any
        // slot.
        return new ItemStackHandler(size)
        {
            @Override
            protected void onContentsChanged(int slot)
            {
            }

            @Override
            public boolean isItemValid(int slot, @Nonnull ItemStack stack)
            {
                return true;
            }

            @Override
            public void deserializeNBT(CompoundTag nbt)
            {
                // For the inventory variant, onLoad runs after the slots are replaced; the handler
                // built by this class always passes true.
                if (isInventory)
                {
                    super.deserializeNBT(nbt);
                    onLoad();
                }
                else super.deserializeNBT(nbt);
            }
        };
    }
}
