// Stand-in for Minecraft 1.20.1's (Forge-patched) net.minecraft.world.item.Item: properties, registry id, the use
// hooks with the game's defaults, and Forge's client extensions.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class Item implements ItemLike {
    public static final Map<Block, Item> f_41373_ = new HashMap<>();
    private final int maxStackSize, maxDamage;
    private Object renderProperties;

    public Item(Item.Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        // Called on every side; Forge makes this call only on the client, outside data generation.
        initializeClient(extensions -> this.renderProperties = extensions);
    }

    public static Item m_41439_(Block block) { return f_41373_.getOrDefault(block, Items.f_41852_); }

    @Override
    public Item m_5456_() { return this; }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }

    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /** Forge: asked first when a player attacks an entity with this item; true cancels the attack. */
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) { return false; }

    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {}

    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {}

    public ItemStack m_7968_() { return new ItemStack(this); }

    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(this);
        // An unregistered item gives "item.unregistered"; the game gives
        // "item.unregistered_sadface".
        return id == null ? "item.unregistered" : "item." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }

    public Component getName(ItemStack stack) { return Component.m_237115_(getDescriptionId()); }

    public int getMaxStackSize() { return maxStackSize; }

    public int getMaxDamage() { return maxDamage; }

    /** Forge: called once from the constructor with a consumer that keeps the item's client extensions. */
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {}

    /** Forge: what initializeClient gave (IClientItemExtensions.of reads it), or null. */
    public Object getRenderPropertiesInternal() { return renderProperties; }

    @Override
    public String toString() {
        // An unregistered item shows its class name; the game's item registry falls back to air's
        // key, so it shows air.
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(this);
        return id == null ? getClass().getSimpleName() : id.m_135815_();
    }

    public static class Properties {
        int maxStackSize = 64, maxDamage;

        public Properties m_41487_(int max) {
            if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack.");
            maxStackSize = max;
            return this;
        }

        /** The durability of a damageable item (it then stacks to 1). */
        public Properties durability(int durability) {
            maxDamage = durability;
            maxStackSize = 1;
            return this;
        }
    }
}
