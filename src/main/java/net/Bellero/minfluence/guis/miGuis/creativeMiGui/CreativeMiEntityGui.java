/*
 * Opens an entity screen for one screen ID and builds its menu. openGUI writes the screen ID, the
 * entity's ID and, for an EntityMi patrol leader, its officer level, experience, cooldown and team
 * IDs into the buffer passed to NetworkHooks.openScreen. CreativeMiEntityMenu reads that buffer
 * back in the same order. createMenu, reached through m_7208_, reads the same officer values
 * straight from the entity and hands them to the menu's argument constructor.
 */
package net.Bellero.minfluence.guis.miGuis.creativeMiGui;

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

public class CreativeMiEntityGui extends AbstractEntityGui {
	
	/**
	 * openGUI acts on this screen ID only, and CreativeMiEntityMenu.createInventory accepts no
	 * other; with any other ID openGUI opens nothing.
	 */
	public final static byte ITEM_SCREEN_ID = 5;
	
	public CreativeMiEntityGui(ItemStack stack, Player player, byte screenID, Entity entity) {
		super(stack, player, screenID, entity);
	}
	
	public CreativeMiEntityGui(ItemStack stack, Player player, byte screenID, int entityID) {
		super( stack, player, screenID, entityID);
	}

	@Override public Component m_7755_() {
		return Component.m_237115_("empty"); }
	
	@Override public Component m_5446_() {
		return Component.m_237115_("empty");
	}
	
	/**
	 * Keeps EntityPatrollus in mi's level, within the area mi.m_20191_().m_82400_(20) gives, whose
	 * owner is the same object as mi's owner (== compares references), whose ObjectiveCommander is
	 * mi, and which are not leaders. Both callers call it only for a leader, so the leader is
	 * never in its own team.
	 */
	private static List<EntityPatrollus> findTeam(EntityMi mi)  { 
		return mi.m_9236_().m_6443_(EntityPatrollus.class, mi.m_20191_().m_82400_(20), patrol -> patrol.getOwner() == mi.getOwner() && patrol.ObjectiveCommander == mi && !patrol.isPatrolLeader());
	}
	
	//Handle opening
	public static void openGUI(ServerPlayer serverPlayerEntity, ItemStack stack, byte screenID, Entity entity) {
		
		if (!serverPlayerEntity.m_9236_().f_46443_) {
			if (screenID == ITEM_SCREEN_ID) {
				Consumer<FriendlyByteBuf> packetBuffer = ((packet) -> {
	            	packet.writeByte(screenID).writeInt(entity.m_19879_());
	            	// The menu's decoder reads the fields in this order: byte screen ID, int
	            	// entity ID, boolean leader flag, then for leaders three ints, the team size
	            	// and one int per member. A change here needs the same change there. Example:
	            	// a leader with two members writes 1+4+1+12+4+8 = 30 bytes.
	            	if(entity instanceof EntityMi mi) {
	            		packet.writeBoolean(mi.isPatrolLeader());
		            	if(mi.isPatrolLeader())  {
		            		packet.writeInt(mi.officer_LVL);
		            		packet.writeInt(mi.officer_EXP);
		            		packet.writeInt(mi.officer_Cooldown);
		            		List<EntityPatrollus> team = findTeam(mi);
		            		packet.writeInt(team.size());
		            		for(EntityPatrollus ent: team) {
		            			packet.writeInt(ent.m_19879_());
		            		}
		            	}
	            	}
	            	else packet.writeBoolean(false);
		        });
				
				//Open GUI
				NetworkHooks.openScreen(serverPlayerEntity, 
						new CreativeMiEntityGui(stack, serverPlayerEntity, screenID, entity.m_19879_()), packetBuffer);
			}
		}
	}

	@Nullable
	public CreativeMiEntityMenu createMenu(int windowID, Inventory inventory, Player player) {
		if(!player.m_9236_().m_5776_()) {
			if(entity instanceof EntityMi mi) {
				Consumer<FriendlyByteBuf> packetBuffer = ((packet) -> {
	            	packet.writeByte(screenID).writeInt(entity.m_19879_());
	            	packet.writeBoolean(mi.isPatrolLeader());
	            	if(mi.isPatrolLeader())  {
	            		packet.writeInt(mi.officer_LVL);
	            		packet.writeInt(mi.officer_EXP);
	            		packet.writeInt(mi.officer_Cooldown);
	            		List<EntityPatrollus> team = findTeam(mi);
	            		packet.writeInt(team.size());
	            		for(EntityPatrollus ent: team) {
	            			packet.writeInt(ent.m_19879_());
	            		}
	            	}
			    });
				FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
	            packetBuffer.accept(extraData);
	            // Non-leaders reach the menu with zeros and an empty team.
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
				// Only members that are also EntityMi are kept, because the menu's team list holds
				// EntityMi.
				ArrayList<EntityMi> teamList = new ArrayList<EntityMi>();
				for(EntityPatrollus ent: team) {
        			if(ent instanceof EntityMi entMi) {
        				teamList.add(entMi);
        			}
        		}
				return new CreativeMiEntityMenu(windowID, inventory, 
						this, entity, entity.m_19879_(), mi.isPatrolLeader(), miOfficerLVL, miOfficerEXP, miOfficerCD, teamList);
			}
			else return new CreativeMiEntityMenu(windowID, inventory, 
					this, entity, entity.m_19879_(), null);
		}
		else return new CreativeMiEntityMenu(windowID, inventory, 
				this, entity, entity.m_19879_(), null);
	}

	@Nullable
	@Override
	public AbstractContainerMenu m_7208_(int windowID, Inventory inventory, Player player) {
		// Delegates so the menu is always built by the typed createMenu.
		return createMenu(windowID, inventory, player);
	}
}
