/*
 * A scroll item used while not sneaking, on the side where f_46443_ is false. It collects the
 * other players known to SavedPlayersData and the players present in the level, then opens
 * DeclarationGui with their UUIDs, their names and the user's Aggression map. The saved lists and
 * the map are first copied into buffers and the user's own entry is removed from the copies, so
 * this step does not change the saved collections. Players that already have an Aggression entry
 * are listed first, in the map's iteration order. Level players not yet listed follow.
 */
package net.Bellero.minfluence.item.custom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.Bellero.minfluence.guis.miGuis.declaration.DeclarationGui;
import net.Bellero.minfluence.savedData.Aggression;
import net.Bellero.minfluence.savedData.SavedDeclarationData;
import net.Bellero.minfluence.savedData.SavedPlayersData;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class DeclarationScroll extends Item {
    private String tooltip;

    private String tooltipextra;

    public DeclarationScroll(String tip, String tooltipextra, Item.Properties properties) {
        super(properties);
        tooltip = tip;
        this.tooltipextra = tooltipextra;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        if (Screen.m_96638_() && tooltipextra != null) {
            tooltip.add(Component.m_237115_(this.tooltip));
            tooltip.add(Component.m_237115_(tooltipextra).m_130940_(ChatFormatting.RED));
        } else {
            tooltip.add(Component.m_237115_(this.tooltip + " [SHIFT]"));
        }
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }


    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player playerIn, InteractionHand hand) {
        ItemStack itemstack = playerIn.m_21120_(hand);

        // Any other case returns m_19100_ with the held stack and opens nothing.
        if(!level.f_46443_ && !playerIn.m_6144_())
        {
            SavedPlayersData playersData = SavedPlayersData.get((ServerLevel) playerIn.m_9236_());
            ArrayList<UUID> playerlist = playersData.getplayerList();
            ArrayList<String> playerNamelist = playersData.getPlayerNameList();
            // The aggression map is fetched per user, keyed by the user's m_20148_ UUID.
            HashMap<UUID, Aggression> aggressionMap = SavedDeclarationData.get((ServerLevel) playerIn.m_9236_(), playerIn.m_20148_()).getAggressionMap();

            ArrayList<UUID> playerlistBuffer = new ArrayList<UUID>(playerlist);
            ArrayList<String> playerNamelistBuffer = new ArrayList<String>(playerNamelist);
            HashMap<UUID, Aggression> aggressionMapBuffer = new HashMap<UUID, Aggression>(aggressionMap);

            // remove(Object) drops the first equal element: by UUID from the player list, by key
            // from the map and by display name from the name list.
            playerlistBuffer.remove(playerIn.m_20148_());
            aggressionMapBuffer.remove(playerIn.m_20148_());
            playerNamelistBuffer.remove(playerIn.m_7755_().getString());

            ArrayList<String> modifiedPlayerNamelist = new ArrayList<String>();
            ArrayList<UUID> modifiedPlayerlist = new ArrayList<UUID>();

            //Search for relationships already set in the map, remove ones that no longer exist in the playerlist.
            if(!aggressionMapBuffer.isEmpty())
            {
                for (UUID key : aggressionMapBuffer.keySet()) {
                    // A key survives only if it is still in the copied player list. Its name is
                    // read at the same index of the name list, so the two saved lists must stay
                    // aligned by index. Example: players [A, B], names ["a", "b"] and map keys {B}
                    // give [B] and ["b"].
                    int i = playerlistBuffer.indexOf(key);
                    if (i >= 0 && playerlistBuffer.contains(key)) {
                        modifiedPlayerNamelist.add(playerNamelistBuffer.get(playerlistBuffer.indexOf(key)));
                        modifiedPlayerlist.add(key);
                    }
                }
            }

            // Adds each other player present in the level. The UUID list and the name list are
            // each checked for duplicates on their own.
            for(Player player : level.m_6907_())
            {
                if(player != playerIn)
                {
                    if(!modifiedPlayerlist.contains(player.m_20148_()))
                    {
                        modifiedPlayerlist.add(player.m_20148_());
                    }
                    if(!modifiedPlayerNamelist.contains(player.m_7755_().getString()))
                    {
                        modifiedPlayerNamelist.add(player.m_7755_().getString());
                    }
                }
            }

            // The GUI gets the merged UUID and name lists together with the aggression buffer,
            // which no longer holds the user's own key.
            DeclarationGui.openGUI((ServerPlayer) playerIn, playerIn.m_150109_().m_36056_(), DeclarationGui.ITEM_SCREEN_ID, modifiedPlayerlist, aggressionMapBuffer, modifiedPlayerNamelist);
            return InteractionResultHolder.m_19090_(itemstack);
        }
        return InteractionResultHolder.m_19100_(itemstack);
    }
}
