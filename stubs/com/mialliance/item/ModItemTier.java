// Stand-in for MI Alliance's com.mialliance.item.ModItemTier: its tool tiers.
package com.mialliance.item;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public enum ModItemTier implements Tier {
    MISTRUM(4, 2500, 9.0F, 4.0F, 18);

    private final int level, uses, enchantability;
    private final float speed, damage;

    ModItemTier(int level, int uses, float speed, float damage, int enchantability) {
        this.level = level;
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
        this.enchantability = enchantability;
    }

    @Override
    public int m_6609_() {
        return uses;
    }

    @Override
    public float m_6624_() {
        return speed;
    }

    @Override
    public float m_6631_() {
        return damage;
    }

    @Override
    public int m_6604_() {
        return level;
    }

    @Override
    public int m_6601_() {
        return enchantability;
    }

    @Override
    public Ingredient m_6282_() {
        return Ingredient.m_43929_(ModItems.MISTRUM_INGOT.get());
    }
}
