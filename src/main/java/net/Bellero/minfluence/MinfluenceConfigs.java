/*
 * Defines the mod's common config. A static block walks one shared builder: each push opens a
 * named TOML section, the values inside get a key, a comment and a default (and a range for
 * numbers), and pop closes the section. Once all five sections are defined, the block builds SPEC,
 * which Minfluence registers. The public value fields are assigned only inside this block. Other
 * code reads and writes them at runtime, for example the tests that set and reset them.
 */
package net.Bellero.minfluence;

import net.minecraftforge.common.ForgeConfigSpec;

public class MinfluenceConfigs {
	
	/**
	 * Each push must be paired with a pop before build, or the next section would nest inside the
	 * previous one.
	 */
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	/**
	 * SPEC is assigned last, after every value has been defined, so it contains all of them.
	 */
	public static final ForgeConfigSpec SPEC;
	
	//patrol blocks
	public static final ForgeConfigSpec.DoubleValue PATROLBLOCK_SEARCH_RADIUS;
	public static final ForgeConfigSpec.BooleanValue PATROLBLOCK_SEARCH_ONTOP;
	//items
	public static final ForgeConfigSpec.BooleanValue ALLOWCONSOLEINSURVIVAL;
	public static final ForgeConfigSpec.DoubleValue ENCHANTCOSTMULTIPLIER;
	public static final ForgeConfigSpec.BooleanValue FIX_FRIENDLYFIRE;
	//colonies
	public static final ForgeConfigSpec.BooleanValue PLAYER_COLONIES;
	public static final ForgeConfigSpec.BooleanValue ALLIANCE_COLONIES;
	//relicoids
	public static final ForgeConfigSpec.IntValue RELICOID_LIFESPAN;
	public static final ForgeConfigSpec.BooleanValue RELICOID_BLOCKBREAKING;
	//mis
	public static final ForgeConfigSpec.BooleanValue MI_BLOCKBREAKING;
	public static final ForgeConfigSpec.BooleanValue MI_BUILDING;
	public static final ForgeConfigSpec.BooleanValue MI_SUFFOCATION;
	public static final ForgeConfigSpec.BooleanValue MI_FALLDAMAGE;
	
	static {
		BUILDER.push("Patrol blocks");
		PATROLBLOCK_SEARCH_RADIUS = BUILDER.comment("How far (in blocks) a patrol block looks for mis guarding it")
				.defineInRange("patrolBlockSearchRadius", 8.0, 1.0, 64.0);
		PATROLBLOCK_SEARCH_ONTOP = BUILDER.comment("Centre the patrol block's search on the block above it instead of the block itself")
				.define("patrolBlockSearchOnTop", false);
		BUILDER.pop();
		
		BUILDER.push("Items");
		ALLOWCONSOLEINSURVIVAL = BUILDER.comment("Lets players outside creative use the Unstable Console on their own mis")
				.define("allowConsoleInSurvival", false);
		ENCHANTCOSTMULTIPLIER = BUILDER.comment("Multiplies the experience level cost of the mi enchant scrolls")
				.defineInRange("enchantCostMultiplier", 1.0, 0.0, 100.0);
		FIX_FRIENDLYFIRE = BUILDER.comment("Bombimis and flamethrowers spare their owner, their owner's mis and players at peace with the owner")
				.define("fixFriendlyFire", true);
		BUILDER.pop();
		
		BUILDER.push("Colonies");
		PLAYER_COLONIES = BUILDER.comment("Allow player (tubian) colony cores; when false they are destroyed")
				.define("playerColonies", true);
		ALLIANCE_COLONIES = BUILDER.comment("Allow alliance colony cores and colony building mis; when false the cores are destroyed")
				.define("allianceColonies", true);
		BUILDER.pop();
		
		BUILDER.push("Relicoids");
		// The default of 6000 ticks is five minutes at 20 ticks per second. The upper bound is
		// Integer.MAX_VALUE, so any non-negative int fits.
		RELICOID_LIFESPAN = BUILDER.comment("Ticks a relicoid that is not a guardian lives before it despawns, 0 = never")
				.defineInRange("relicoidLifespan", 6000, 0, Integer.MAX_VALUE);
		RELICOID_BLOCKBREAKING = BUILDER.comment("Relicoids may break blocks")
				.define("relicoidBlockBreaking", true);
		BUILDER.pop();
		
		BUILDER.push("Mis");
		MI_BLOCKBREAKING = BUILDER.comment("Mis may mine blocks")
				.define("miBlockBreaking", true);
		MI_BUILDING = BUILDER.comment("Mis may build")
				.define("miBuilding", true);
		MI_SUFFOCATION = BUILDER.comment("Mis take damage when stuck inside blocks")
				.define("miSuffocation", true);
		MI_FALLDAMAGE = BUILDER.comment("Mis take fall damage")
				.define("miFallDamage", true);
		BUILDER.pop();
		
		// Built only after the last pop, so every section is closed.
		SPEC = BUILDER.build();
	}
}
