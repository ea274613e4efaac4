/*
 * Backs an item-based GUI with a 20-slot item handler whose contents live in the tag of an
 * ItemStack under the key "Inventory". The constructor loads the handler from that tag.
 * setDataChanged with ITEM_SCREEN_ID writes the handler back, so edits reach the stack only after
 * that call. openGUI sends the screen ID byte through NetworkHooks, and m_7208_ then wraps this
 * object in an AbstractMenu; AbstractMenu reads that byte back to rebuild a matching instance from
 * the main-hand stack. Level and position are always taken from the holding player.
 */
package net.Bellero.minfluence.guis.guiTools.regularGui;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.Bellero.minfluence.guis.guiWidgets.IInventoryContainer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.Nameable;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.CombinedInvWrapper;
import net.minecraftforge.items.wrapper.RangedWrapper;
import net.minecraftforge.network.NetworkHooks;

public class AbstractGui implements IInventoryContainer, MenuProvider, Nameable {
    /**
     * Screen ID 0 is the only value that openGUI, setDataChanged and AbstractMenu.createInventory
     * act on.
     */
    public static final byte ITEM_SCREEN_ID = 0;

    protected final ItemStackHandler inventory;

    protected final Player player;

    /**
     * Not final, because setStack can repoint it; later saves then write into the new stack.
     */
    protected ItemStack stack;

    protected final byte screenID;

    protected final String INVENTORY = "Inventory";

    public AbstractGui(ItemStack stack, Player player, byte screenID) {
        // The handler must exist before loadAllData runs below, since loading deserializes
        // straight into it; passing true makes its deserializeNBT call onLoad afterwards.
        this.inventory = createHandler(20, true);
        this.player = player;
        this.stack = stack;
        this.screenID = screenID;
        loadAllData(stack.m_41784_());
    }

    public void setStack(ItemStack stack) {
        // Only swaps the reference: the handler keeps its current items and is not reloaded from
        // the new stack's tag.
        this.stack = stack;
    }

    @Override
    public ItemStackHandler getHandler() {
        return inventory;
    }

    @Override
    public IItemHandlerModifiable getCombinedHandler() {
        int offsetslots = 6;
        int startingslot = 0;
        RangedWrapper additional = null;
        if (additional != null) {
            return new CombinedInvWrapper(
                    additional,
                    new RangedWrapper(getHandler(), additional.getSlots(), additional.getSlots() + offsetslots),
                    new RangedWrapper(getHandler(), additional.getSlots()+ offsetslots, additional.getSlots()  + 2 * offsetslots),
                    new RangedWrapper(getHandler(), additional.getSlots() + 2 * offsetslots, additional.getSlots()  + 3 * offsetslots)
            );
        }
        // Three consecutive 6-slot windows, [0,6), [6,12) and [12,18), are joined into one view
        // covering handler slots 0 through 17 in order, so view slot 13 is handler slot 13.
        return new CombinedInvWrapper(
                new RangedWrapper(getHandler(), startingslot,startingslot + offsetslots),
                new RangedWrapper(getHandler(), startingslot + offsetslots,startingslot + 2 * offsetslots),
                new RangedWrapper(getHandler(), startingslot + 2 * offsetslots, startingslot + 3 * offsetslots)
        );
    }
    @Override
    public void loadAllData(CompoundTag compoundTag) {
        loadItems(compoundTag);
    }

    @Override
    public void saveItems(CompoundTag compoundTag) {
        // Writes into the caller's tag, not the stack; setDataChanged is what copies the handler
        // into the stack itself.
        compoundTag.m_128365_(INVENTORY, inventory.serializeNBT());
    }

    @Override
    public void loadItems(CompoundTag compoundTag) {
        // Replaces the whole handler content with whatever is stored under INVENTORY in the given
        // tag.
        inventory.deserializeNBT(compoundTag.m_128469_(INVENTORY));
    }

    @Override
    public Level getLevel() {
        return player.m_9236_();
    }

    @Override
    public BlockPos getPosition() {
        return player.m_20183_();
    }

    @Override
    public byte getScreenID() {
        return screenID;
    }

    @Override
    public ItemStack getItemStack() {
        return stack;
    }

    @Override
    public void setUsingPlayer(@Nullable Player player) {
    }

    @Override
    public void setDataChanged(byte... newIDs) {
        // Returns without saving when the level's f_46443_ flag is set, so the stack tag is
        // written only where that flag is false.
        if (getLevel().f_46443_) {
            return;
        }

        // Each ID is handled in turn: unknown IDs do nothing, and a repeated 0 just rewrites the
        // same tag entry. A call with no arguments resolves to the empty overload below, not this
        // one.
        for (byte data : newIDs) {
            switch( data ) {
                // Stores a freshly serialized copy of the handler in the stack's tag, overwriting
                // the previous INVENTORY entry.
                case ITEM_SCREEN_ID -> stack.m_41784_().m_128365_(INVENTORY, inventory.serializeNBT());
            }
        }
    }

    @Override
    public void setDataChanged() {
    }

    /**
     * Both name methods return the same component built from the key "empty".
     */
    @Override
    public Component m_7755_() {
        return Component.m_237115_("empty");
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("empty");
    }


    public static void openGUI(ServerPlayer serverPlayerEntity, ItemStack stack, byte guiID) {
        // Exits when the player's level has the f_46443_ flag set, so no screen is opened from
        // that side.
        if (serverPlayerEntity.m_9236_().f_46443_) return;

        if (guiID == ITEM_SCREEN_ID) {
            // The byte written here is the first thing AbstractMenu's buffer constructor reads
            // back; any other guiID opens nothing.
            NetworkHooks.openScreen(serverPlayerEntity, new AbstractGui(stack, serverPlayerEntity, guiID),
                    packetBuffer -> packetBuffer.writeByte(guiID));
        }
    }

    @Nullable
    @Override
    public net.minecraft.world.inventory.AbstractContainerMenu m_7208_(int windowID, Inventory inventory, Player player) {
        // Hands this object to the menu as its container, so menu slots edit this handler
        // directly.
        return new AbstractMenu(windowID, inventory, this);
    }

    private ItemStackHandler createHandler(int size, boolean isInventory) {
        // Every item is accepted in every slot, and content changes trigger nothing here;
        // persistence relies on setDataChanged.
        return new ItemStackHandler(size) {
            @Override
            protected void onContentsChanged(int slot) {
            }
            @Override
            public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
                return true;
            }
            @Override
            public void deserializeNBT(CompoundTag nbt) {
                // Both branches deserialize; the flag only decides whether onLoad follows.
                if (isInventory) {
                    super.deserializeNBT(nbt);
                    onLoad();
                }
                else super.deserializeNBT(nbt);
            }
        };
    }
}
