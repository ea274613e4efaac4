/*
 * Container menu for the declaration screen, holding the player UUID list, the UUID-to-Aggression
 * map and the name list. The FriendlyByteBuf constructor rebuilds a DeclarationGui as the
 * container and decodes the three collections in the order DeclarationGui.openGUI wrote them,
 * while DeclarationGui.createMenu calls the full constructor directly. The menu adds no slots of
 * its own and no player inventory slots, and it drops a hotbar swap that would move the held
 * stack.
 */
package net.Bellero.minfluence.guis.miGuis.declaration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;

import net.Bellero.minfluence.guis.guiTools.regularGui.AbstractMenu;
import net.Bellero.minfluence.guis.guiWidgets.IInventoryContainer;
import net.Bellero.minfluence.registries.Minfluence_MenuTypes;
import net.Bellero.minfluence.savedData.Aggression;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;

public class DeclarationMenu extends AbstractMenu {

    /**
     * Java evaluates arguments left to right, so createInventory consumes the screen byte first
     * and the three decoders then read their sections in sequence; reordering these arguments
     * would misalign the buffer. The rebuilt container itself gets null collections, while the
     * menu keeps the decoded ones.
     */
    public DeclarationMenu(int windowID, Inventory playerInventory, FriendlyByteBuf data) {
        this(windowID, playerInventory, createInventory(playerInventory, data, null, null, null), playerListDecoder(data), playerAggressionListDecoder(data), playerNameListDecoder(data));
    }

    public ArrayList<UUID> playerList = new ArrayList<UUID>();
    public HashMap<UUID, Aggression> aggressionList= new HashMap<UUID, Aggression>();
    public ArrayList<String> playerNameList= new ArrayList<String>();
    public ArrayList<String> getPlayerNameList()
    {
        return playerNameList;
    }

    public ArrayList<UUID> getPlayerList()
    {
        return playerList;
    }

    public HashMap<UUID, Aggression> getAggressionList()
    {
        return aggressionList;
    }
    public DeclarationMenu(int windowID, Inventory playerInventory, IInventoryContainer container, ArrayList<UUID> playerList, HashMap<UUID, Aggression> aggressionList, ArrayList<String> playerNameList) {
        super(Minfluence_MenuTypes.DECLARATIONMENU.get(), windowID, playerInventory, container);
        this.playerList = playerList;
        this.aggressionList = aggressionList;
        this.playerNameList = playerNameList;
    }

    /**
     * The item stack is taken from the main hand of the inventory's player rather than from the
     * buffer; the screen byte decides whether the container is built or an IllegalStateException
     * is thrown.
     */
    private static DeclarationGui createInventory(Inventory inventory, FriendlyByteBuf data, ArrayList<UUID> playerlist, HashMap<UUID, Aggression> aggressionList, ArrayList<String> playerNameList) {
        Objects.requireNonNull(inventory, "playerInventory cannot be null");
        Objects.requireNonNull(data, "data cannot be null");
        byte screenID = data.readByte();
        ItemStack stack = inventory.f_35978_.m_6844_(EquipmentSlot.MAINHAND);
        if (screenID == DeclarationGui.ITEM_SCREEN_ID) {
            return new DeclarationGui(stack, inventory.f_35978_, screenID ,playerlist,aggressionList, playerNameList);
        } else {
            throw new IllegalStateException("ItemStack is not correct! " + stack);
        }
    }

    private static ArrayList<UUID> playerListDecoder(FriendlyByteBuf data) {
        ArrayList<UUID> players = new ArrayList<>();
        Objects.requireNonNull(data, "data cannot be null");
        // Each decoder reads an int count and then that many entries; a count of 0 yields an empty
        // collection.
        int size = data.readInt();
        for(int i = 0; i < size; i++)
        {
            players.add(data.m_130259_());
        }
        return players;
    }

    private static HashMap<UUID, Aggression> playerAggressionListDecoder(FriendlyByteBuf data) {
        HashMap<UUID, Aggression> playerAggressionList = new HashMap<>();
        Objects.requireNonNull(data, "data cannot be null");
        int size = data.readInt();
        for(int i = 0; i < size; i++)
        {
            UUID playerUUID = data.m_130259_();
            int num = data.readInt();
            Aggression playerAggression;
            // Maps the ordinal written by openGUI back to a value: 0 gives PEACE, 1 NEUTRAL, 2
            // WAR, and any other number, for example 5, falls back to PEACE rather than failing.
            switch(num){
                case(0):{playerAggression = Aggression.PEACE;break;}
                case(1):{playerAggression = Aggression.NEUTRAL;break;}
                case(2):{playerAggression = Aggression.WAR;break;}
                default:{playerAggression = Aggression.PEACE;break;}
            }
            playerAggressionList.put(playerUUID, playerAggression);
        }
        return playerAggressionList;
    }

    private static ArrayList<String> playerNameListDecoder(FriendlyByteBuf data) {
        ArrayList<String> playersNames = new ArrayList<>();
        Objects.requireNonNull(data, "data cannot be null");
        int size = data.readInt();
        for(int i = 0; i < size; i++)
        {
            playersNames.add(data.m_130277_());
        }
        return playersNames;
    }


    @Override
    public void m_150399_(int slotId, int dragType, ClickType clickType, Player player) {
        // For SWAP clicks dragType is used as the inventory index of the stack to swap. That stack
        // is compared by identity with the one from m_36056_.
        if (clickType == ClickType.SWAP) {
            ItemStack stack = player.m_150109_().m_8020_(dragType);
            ItemStack currentItem = player.m_150109_().m_36056_();
            if (!currentItem.m_41619_() && stack == currentItem) // Don't allow the item currently being held to be placed in the inventory
            {
                return;
            }
        }

        // Every click not returned early above goes to the superclass unchanged.
        super.m_150399_(slotId, dragType, clickType, player);
    }

    /**
     * Left empty so the menu adds no container slots.
     */
    @Override
    public void addSlots(IInventoryContainer container) {

    }

    /**
     * Add the player slots and hotbar slots to the GUI.
     * We create this method so that this class overrides it in order to do nothing.
     * This class does not need the player inventory
     */
    @Override
    public void addPlayerInventoryAndHotbar(Inventory playerInventory, int currentItemIndex) {

    }
}
