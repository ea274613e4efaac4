/*
 * Defines the REMEMBRANCE tool tier as an enum implementing Tier; each getter returns one
 * constructor argument unchanged.
 */
package net.Bellero.minfluence.registries;

import com.mialliance.item.ModItems;

import java.util.function.Supplier;

import net.minecraft.util.LazyLoadedValue;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public enum Minfluence_ItemTiers implements Tier{
	/**
	 * The arguments, in constructor order, are tier level 4, 6000 uses, speed 8.0, no added attack
	 * damage, enchantability 5, and a repair ingredient built from ModItems.MEMORY.
	 */
	REMEMBRANCE(4,6000,8.0f,0.0f,5,() -> Ingredient.m_43929_(ModItems.MEMORY.get()));
	
	private final int Level;
	private final int Uses;
	private final float speed;
	private final float attackDamageBonus;
	private final int enchantability;
	private final LazyLoadedValue<Ingredient> repairMaterial;
	
	
	private Minfluence_ItemTiers(int Level, int Uses, float speed, float attackDamageBonus, int enchantability,Supplier repairMaterial) {
		this.Level = Level;
		this.Uses = Uses;
		this.speed = speed;
		this.attackDamageBonus = attackDamageBonus;
		this.enchantability = enchantability;
		// Wrapping the supplier delays ModItems.MEMORY.get() until the repair material is first
		// asked for, so the item is not looked up when the enum constant is created.
		this.repairMaterial = new LazyLoadedValue<>(repairMaterial);
	}
	@Override
	public int m_6609_() {//durability
		return Uses;
	}

	@Override
	public float m_6624_() {//miningSpeedMultiplier
		return speed;
	}

	@Override
	public float m_6631_() {//attackDamageBonus
		return attackDamageBonus;
	}

	@Override
	public int m_6604_() {//tier level
		return Level;
	}

	@Override
	public int m_6601_() {//enchantability
		return enchantability;
	}

	@Override
	public Ingredient m_6282_() {//repairMaterial
		// Runs the supplier on the first call and returns the cached ingredient after that.
		return repairMaterial.m_13971_();
	}

}
