// Stand-in for Minecraft 1.20.1's net.minecraft.world.item.SwordItem: attack damage is the modifier plus the tier's bonus.
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
    private final float attackDamage, attackSpeed;

    public SwordItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(tier, properties);
        this.attackDamage = (float) attackDamageModifier + tier.m_6631_();
        this.attackSpeed = attackSpeedModifier;
    }

    public float getDamage() { return attackDamage; }

    public float getAttackSpeed() { return attackSpeed; }
}
