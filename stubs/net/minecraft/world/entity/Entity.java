// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.Entity: only what Minfluence and the host use.
package net.minecraft.world.entity;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Nameable;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity implements Nameable {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final EntityType<?> type;
    private final Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    private Vec3 position = new Vec3(0, 0, 0);
    private float yRot, xRot;
    public int f_19797_;
    protected final SynchedEntityData f_19804_;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    private boolean onGround, invulnerable, shiftKeyDown;
    @Nullable private RemovalReason removalReason;
    @Nullable private Component customName;
    private int remainingFireTicks;
    private static final DamageSources DAMAGE_SOURCES = new DamageSources();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
    }

    protected abstract void m_8097_();

    protected abstract void m_7378_(CompoundTag tag);

    protected abstract void m_7380_(CompoundTag tag);

    public int m_19879_() { return id; }

    public UUID m_20148_() { return uuid; }

    public EntityType<?> m_6095_() { return type; }

    public Level m_9236_() { return level; }

    public RandomSource m_217043_() { return f_19796_; }

    public Vec3 m_20182_() { return position; }

    public double getX() { return position.f_82479_; }

    public double getY() { return position.f_82480_; }

    public double getZ() { return position.f_82481_; }

    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }

    public BlockPos m_20183_() { return BlockPos.m_274561_(getX(), getY(), getZ()); }

    public BlockPos m_20097_() { return BlockPos.m_274561_(getX(), getY() - 0.2, getZ()); }

    public AABB m_20191_() {
        double w = type.getWidth() / 2.0;
        return new AABB(getX() - w, getY(), getZ() - w, getX() + w, getY() + type.getHeight(), getZ() + w);
    }

    public float m_146908_() { return yRot; }

    public void m_146922_(float rot) { yRot = rot; }

    public float m_146909_() { return xRot; }

    public void m_146926_(float rot) { xRot = rot; }

    public boolean m_20096_() { return onGround; }

    public void setOnGround(boolean onGround) { this.onGround = onGround; }

    public boolean m_20147_() { return invulnerable; }

    public void setInvulnerable(boolean invulnerable) { this.invulnerable = invulnerable; }

    public boolean m_6144_() { return shiftKeyDown; }

    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }

    public void setCustomName(@Nullable Component name) { customName = name; }

    @Override
    public Component m_7755_() { return customName != null ? customName : type.m_20676_(); }

    public Iterable<ItemStack> m_6167_() { return Collections.emptyList(); }

    public Iterable<ItemStack> m_6168_() { return Collections.emptyList(); }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {}

    /**
     * Always plays under NEUTRAL and never checks whether the entity is silent; the game skips
     * silent entities and takes the category from getSoundSource, which players and monsters
     * override.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        level.m_6263_(null, getX(), getY(), getZ(), sound, SoundSource.NEUTRAL, volume, pitch);
    }

    public void m_8119_() { baseTick(); }

    protected void baseTick() {
        if (remainingFireTicks > 0) remainingFireTicks--;
    }

    public void m_142687_(RemovalReason reason) {
        if (removalReason == null) removalReason = reason;
        level.removeEntity(this);
    }

    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }

    public boolean m_6084_() { return !isRemoved(); }

    /**
     * Takes seconds * 20 as given, so 3 seconds gives 60 ticks; the game first lowers this by fire
     * protection for living entities.
     */
    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }

    public boolean isOnFire() { return remainingFireTicks > 0; }

    public DamageSources m_269291_() { return DAMAGE_SOURCES; }

    public boolean isRemoved() { return removalReason != null; }

    @Nullable public RemovalReason getRemovalReason() { return removalReason; }

    /**
     * Writes X, Y, Z, YRot and XRot as single values and the custom name as plain text, where the
     * game writes Pos and Rotation lists and the name as JSON.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.m_128347_("X", getX());
        tag.m_128347_("Y", getY());
        tag.m_128347_("Z", getZ());
        tag.m_128350_("YRot", yRot);
        tag.m_128350_("XRot", xRot);
        tag.m_128379_("OnGround", onGround);
        tag.m_128379_("Invulnerable", invulnerable);
        tag.m_128362_("UUID", uuid);
        if (customName != null) tag.m_128359_("CustomName", customName.getString());
        m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        setPos(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"));
        yRot = tag.m_128457_("YRot");
        xRot = tag.m_128457_("XRot");
        onGround = tag.m_128471_("OnGround");
        invulnerable = tag.m_128471_("Invulnerable");
        if (tag.m_128403_("UUID")) uuid = tag.m_128342_("UUID");
        if (tag.m_128425_("CustomName", 8)) customName = Component.m_237113_(tag.m_128461_("CustomName"));
        m_7378_(tag);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "['" + m_7755_().getString() + "'/" + id + ", " + position + "]";
    }

    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION }
}
