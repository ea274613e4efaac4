// Stand-in for Minecraft 1.20.1's net.minecraft.world.item.TieredItem: an item made of a Tier, as durable as it.
package net.minecraft.world.item;

public class TieredItem extends Item {
    private final Tier tier;

    public TieredItem(Tier tier, Item.Properties properties) {
        // Overwrites any durability already set; Minecraft's defaultDurability keeps it.
        super(properties.durability(tier.m_6609_()));
        this.tier = tier;
    }

    public Tier getTier() { return tier; }
}
