/*
 * Opens an entity screen for a player and supplies the menu behind it. openGUI acts only when the
 * level flag it checks is false and screenID equals ITEM_SCREEN_ID. It hands NetworkHooks a
 * MiEntityGui and a writer that puts into a buffer the screen byte, the entity id, a leader flag
 * and, for leaders, level, experience, cooldown and the ids of the team found by findTeam.
 * MiEntityMenu reads these fields back in the same order, so a change to the write order must be
 * matched there. createMenu, reached through m_7208_, builds the menu: with no officer data on the
 * branch the existing comment marks as client side, and otherwise from the live EntityMi fields.
 */
package net.Bellero.minfluence.guis.miGuis;

import com.mialliance.entities.EntityMi;
import com.mialliance.entities.EntityPatrollus;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.Bellero.minfluence.guis.guiTools.AbstractEntityGui;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkHooks;

public class MiEntityGui extends AbstractEntityGui
{

	/**
	 * openGUI and MiEntityMenu.createInventory both compare the screen byte against this value;
	 * with any other value openGUI does nothing and createInventory throws.
	 */
	public static final byte ITEM_SCREEN_ID = 2;

	public MiEntityGui(ItemStack stack, Player player, byte screenID, Entity entity) {
		super(stack, player, screenID, entity);
	}

	/**
	 * Takes the entity id instead of the entity; openGUI uses this form.
	 */
	public MiEntityGui(ItemStack stack, Player player, byte screenID, int entityID) {
		super(stack, player, screenID, entityID);
	}

	@Override
	public Component m_7755_() {
		// Returns a component built from the key "empty"; m_5446_ below returns the same.
		return Component.m_237115_("empty");
	}

	@Override
	public Component m_5446_() {
		return Component.m_237115_("empty");
	}

	//Patrollers within 20 blocks that share the owner and follow this officer
	private static List<EntityPatrollus> findTeam(EntityMi mi) {
    	return mi.m_9236_().m_6443_(EntityPatrollus.class, mi.m_20191_().m_82400_(20d), (patrollus) -> {
            // Owner and commander are compared with ==, so both must be the very same objects, and
            // patrol leaders are left out even when they match.
            return patrollus.getOwner() == mi.getOwner() && patrollus.ObjectiveCommander == mi && !patrollus.isPatrolLeader();
        });
    }

    public static void openGUI(ServerPlayer serverPlayerEntity, ItemStack stack, byte screenID, Entity entity)
    {
        if (!serverPlayerEntity.m_9236_().f_46443_ && screenID == MiEntityGui.ITEM_SCREEN_ID)
        {
            Consumer<FriendlyByteBuf> packetBuffer = (friendlyByteBuf) -> {
                // Layout: byte screen, int entity id, boolean leader, then for leaders four ints
                // (level, experience, cooldown, team count) and one int id per member. For
                // example, a leader with two followers gives 1 + 4 + 1 + 4*4 + 2*4 = 30 bytes.
                friendlyByteBuf.writeByte(screenID).writeInt(entity.m_19879_());
                if(entity instanceof EntityMi mi) {
        			friendlyByteBuf.writeBoolean(mi.isPatrolLeader());
        				if(mi.isPatrolLeader()) {
        					friendlyByteBuf.writeInt(mi.officer_LVL);
        					friendlyByteBuf.writeInt(mi.officer_EXP);
        					friendlyByteBuf.writeInt(mi.officer_Cooldown);
        					List<EntityPatrollus> team = findTeam(mi);
        					friendlyByteBuf.writeInt(team.size());
        					for(EntityPatrollus ent : team) {
        						friendlyByteBuf.writeInt(ent.m_19879_());
        					}
        				}
        			}
                else friendlyByteBuf.writeBoolean(false);
            	
            };
            NetworkHooks.openScreen(serverPlayerEntity, new MiEntityGui(stack, serverPlayerEntity, screenID, entity.m_19879_()), packetBuffer);
        }
    }

    @Nullable
    public MiEntityMenu createMenu(int windowID, Inventory inventory, Player player)
    {
    	//Client side gets a menu without officer data
    	if(player.m_9236_().m_5776_()) {
    		return new MiEntityMenu(windowID, inventory, this, entity, entity.m_19879_(), null);
    	}
    	if(entity instanceof EntityMi mi) {
            Consumer<FriendlyByteBuf> packetBuffer = (friendlyByteBuf) -> {
                friendlyByteBuf.writeByte(screenID).writeInt(entity.m_19879_());
                friendlyByteBuf.writeBoolean(mi.isPatrolLeader());
                	if(mi.isPatrolLeader()) {
    					friendlyByteBuf.writeInt(mi.officer_LVL);
    					friendlyByteBuf.writeInt(mi.officer_EXP);
    					friendlyByteBuf.writeInt(mi.officer_Cooldown);
    					List<EntityPatrollus> team = findTeam(mi);
    					friendlyByteBuf.writeInt(team.size());
    					for(EntityPatrollus ent : team) {
    						friendlyByteBuf.writeInt(ent.m_19879_());
    					}
    				}
            	
        	};
            FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
			packetBuffer.accept(extraData);
			// Non-leaders keep these zeros and an empty list, and the menu stores them as they
			// are.
			int miOfficerLVL = 0;
			int miOfficerEXP = 0;
			int miOfficerCD = 0;
			List<EntityPatrollus> team = new ArrayList<EntityPatrollus>();
			if(mi.isPatrolLeader()) {
				miOfficerLVL = mi.officer_LVL;
				miOfficerEXP = mi.officer_EXP;
				miOfficerCD = mi.officer_Cooldown;
				team = findTeam(mi);
			}

			ArrayList<EntityMi> teamList = new ArrayList<EntityMi>();
			// Only team members that are also EntityMi are passed on; any others are dropped from
			// teamList.
			for(EntityPatrollus ent : team) {
				if(ent instanceof EntityMi entMi) {
					teamList.add(entMi);
				}
			}
			return new MiEntityMenu(windowID, inventory, this, entity, entity.m_19879_(), mi.isPatrolLeader(), miOfficerLVL, miOfficerEXP, miOfficerCD, teamList);
    	}
        // Entities that are not EntityMi get a menu with no officer data, the same as on the
        // client branch.
        return new MiEntityMenu(windowID, inventory, this, entity, entity.m_19879_(), null);
    }

	@Nullable
	@Override
	public AbstractContainerMenu m_7208_(int windowID, Inventory inventory, Player player) {
		// Delegates so that both entry points share the split in createMenu.
		return createMenu(windowID, inventory, player);
	}
}
