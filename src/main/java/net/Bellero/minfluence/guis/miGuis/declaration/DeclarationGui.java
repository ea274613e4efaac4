/*
 * Opens the declaration screen for a server player. openGUI writes a screen id, a UUID list, a
 * UUID-to-Aggression map and a name list into the open-screen packet, and hands NetworkHooks a
 * DeclarationGui holding the same three collections as the menu provider. The packet layout is a
 * byte, then each collection as an int count followed by its entries, and it must match the read
 * order in DeclarationMenu's buffer constructor. createMenu passes the stored collections to the
 * DeclarationMenu it builds, or nulls when the player's level makes m_5776_ return true.
 */
package net.Bellero.minfluence.guis.miGuis.declaration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.Bellero.minfluence.guis.guiTools.regularGui.AbstractGui;
import net.Bellero.minfluence.savedData.Aggression;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkHooks;

public class DeclarationGui extends AbstractGui {

    /**
     * Only this id passes the check in openGUI and in DeclarationMenu.createInventory; any other
     * byte makes openGUI do nothing and createInventory throw.
     */
    public static final byte ITEM_SCREEN_ID = 3;
    /**
     * The three collections are stored by reference as given, and the screen later reads
     * playerlist and playerNameList at the same index, so callers keep them the same length.
     */
    final ArrayList<UUID> playerlist;
    final HashMap<UUID, Aggression> aggressionMap;
    final ArrayList<String> playerNameList;
    public DeclarationGui(ItemStack stack, Player player, byte screenID , ArrayList<UUID> playerlist, HashMap<UUID, Aggression> aggressionMap, ArrayList<String> playerNameList)
    {
        super(stack, player, screenID);
        this.playerlist = playerlist;
        this.aggressionMap = aggressionMap;
        this.playerNameList = playerNameList;
    }

    @Override
    public Component m_7755_() {
        return Component.m_237115_("empty");
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("empty");
    }

    public static void openGUI(ServerPlayer serverPlayerEntity, ItemStack stack, byte screenID , ArrayList<UUID> playerlist, HashMap<UUID, Aggression> aggressionMap, ArrayList<String> playerNameList)
    {
        // Both conditions must hold; otherwise the call returns without opening anything or
        // sending a packet.
        if(!serverPlayerEntity.m_9236_().f_46443_ && screenID == ITEM_SCREEN_ID)
        {
            // The consumer fills the packet when the screen is opened, so the collections are read
            // at that moment, not when the lambda is created.
            Consumer<FriendlyByteBuf> packetBuffer = (friendlyByteBuf)->{
                friendlyByteBuf.writeByte(screenID);
                friendlyByteBuf.writeInt(playerlist.size());
                for (UUID player: playerlist) {
                    friendlyByteBuf.m_130077_(player);
                }

                friendlyByteBuf.writeInt(aggressionMap.size());
                // HashMap iteration order does not matter because the reader rebuilds a map keyed
                // by UUID; each value goes out as its ordinal, which DeclarationMenu maps back
                // with its switch.
                for (UUID player : aggressionMap.keySet()) {
                    friendlyByteBuf.m_130077_(player);
                    friendlyByteBuf.writeInt(aggressionMap.get(player).ordinal());
                }

                friendlyByteBuf.writeInt(playerNameList.size());
                for (String playerName : playerNameList) {
                    friendlyByteBuf.m_130070_(playerName);
                }
            };

            NetworkHooks.openScreen(serverPlayerEntity, new DeclarationGui(stack, serverPlayerEntity, screenID, playerlist, aggressionMap, playerNameList), packetBuffer);
        }
    }

    @Nullable
    public DeclarationMenu createMenu(final int windowID, final Inventory inventory, final Player player) {
        // Only when m_5776_ is false does the menu get the real collections; otherwise all three
        // are null.
        if (!player.m_9236_().m_5776_())
        {
            return new DeclarationMenu(windowID, inventory, this, playerlist, aggressionMap, playerNameList);
        } else {
            return new DeclarationMenu(windowID, inventory, this, null, null, null);
        }
    }

    /**
     * Returns a new menu with the given window ID and player inventory.
     */
    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int windowID, Inventory inventory, Player player) {
        // Delegates to createMenu so both entry points build the menu the same way.
        return this.createMenu(windowID, inventory, player);
    }
}
