// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.LivingEntity: health, armor, equipment, effects, damage.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private static final Set<ResourceKey<DamageType>> BYPASSES_ARMOR = Set.of(DamageTypes.f_268612_, DamageTypes.f_268671_, DamageTypes.GENERIC);
    public float f_20883_, f_20885_, f_20886_;
    private float health = 20.0F;
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private boolean dead;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {}

    public abstract ItemStack m_6844_(EquipmentSlot slot);

    @Override
    public abstract void m_8061_(EquipmentSlot slot, ItemStack stack);

    @Override
    public abstract Iterable<ItemStack> m_6168_();

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }

    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }

    public float m_21223_() { return health; }

    public void m_21153_(float health) { this.health = Math.max(0.0F, Math.min(health, m_21233_())); }

    public float m_21233_() { return (float) m_21051_(Attributes.f_22276_).m_22135_(); }

    /**
     * An attribute the entity lacks is created here from its default value, while Minecraft's
     * getAttribute returns null for one absent from the entity's attribute map.
     */
    public AttributeInstance m_21051_(Attribute attribute) { return attributes.computeIfAbsent(attribute, AttributeInstance::new); }

    public int m_21230_() {
        // Armor here is the base attribute plus each worn ArmorItem's defense, capped at 30;
        // Minecraft reads only the armor attribute, to which worn armor adds modifiers.
        int armor = (int) m_21051_(Attributes.f_22284_).m_22135_();
        for (ItemStack stack : m_6168_())
            if (stack.m_41720_() instanceof ArmorItem item) armor += item.getDefense();
        return Math.min(armor, 30);
    }

    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = activeEffects.get(effect.getEffect());
        if (old != null && old.getAmplifier() > effect.getAmplifier()) return false;
        activeEffects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean hasEffect(MobEffect effect) { return activeEffects.containsKey(effect); }

    public boolean isDeadOrDying() { return dead || health <= 0.0F; }

    public boolean m_6469_(DamageSource source, float amount) {
        if (m_20147_() || m_9236_().m_5776_() || isDeadOrDying() || amount <= 0) return false;
        if (!source.isAnyOf(BYPASSES_ARMOR)) {
            float armor = m_21230_();
            float f = Math.max(armor - amount / 2.0F, armor * 0.2F);
            amount = amount * (1.0F - Math.min(f, 20.0F) / 25.0F);
        }
        m_21153_(health - amount);
        if (health <= 0.0F) die(source);
        return true;
    }

    protected void die(DamageSource source) {
        dead = true;
        // Non-players are removed at once here, whereas Minecraft removes a dead entity only after
        // its death animation, about 20 ticks later.
        if (!(this instanceof Player)) m_142687_(RemovalReason.KILLED);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        for (Iterator<MobEffectInstance> it = activeEffects.values().iterator(); it.hasNext(); )
            if (!it.next().tick()) it.remove();
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        tag.m_128350_("Health", health);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        if (tag.m_128425_("Health", 99)) m_21153_(tag.m_128457_("Health"));
    }
}
