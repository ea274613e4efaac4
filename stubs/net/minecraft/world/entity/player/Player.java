// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.player.Player: profile, inventory, creative mode,
// experience, messages (recorded), the open menu and the attack.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final GameProfile gameProfile;
    private final Inventory inventory = new Inventory(this);
    private boolean creative;
    public int f_36078_, f_36079_;
    public float f_36080_;
    public AbstractContainerMenu f_36096_;
    /** Every message shown to this player (chat and action bar), in order. */
    public final List<Component> messages = new ArrayList<>();

    public Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
        super(EntityType.PLAYER, level);
        this.uuid = profile.getId();
        this.gameProfile = profile;
        setPos(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        m_146922_(yRot);
    }

    public GameProfile m_36316_() { return gameProfile; }

    @Override
    public Component m_7755_() { return Component.m_237113_(gameProfile.getName()); }

    public Inventory m_150109_() { return inventory; }

    /**
     * A plain flag set through setCreative decides this here; in Minecraft isCreative is abstract
     * and each player subclass derives it from its game mode.
     */
    public boolean m_7500_() { return creative; }

    public void setCreative(boolean creative) { this.creative = creative; }

    public void m_6749_(int levels) {
        f_36078_ += levels;
        if (f_36078_ < 0) {
            f_36078_ = 0;
            f_36080_ = 0.0F;
            f_36079_ = 0;
        }
    }

    // attack: Forge first asks the main-hand item's onLeftClickEntity (true cancels it); then the target is hurt for the
    // player's base attack damage (1) plus the weapon's
    public void m_5706_(Entity target) {
        // Minecraft's attack also scales by attack charge and adds critical hits, enchantment
        // bonuses, knockback and sweeping, none of which happens here.
        ItemStack stack = m_21205_();
        if (stack.m_41720_().onLeftClickEntity(stack, this, target)) return;
        float damage = 1.0F + (stack.m_41720_() instanceof SwordItem sword ? sword.getDamage() : 0.0F);
        if (target instanceof LivingEntity living) living.m_6469_(m_269291_().playerAttack(this), damage);
    }

    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.offhand[0];
            default -> inventory.armor[slot.m_20749_()];
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.items[inventory.f_35977_] = stack;
            case OFFHAND -> inventory.offhand[0] = stack;
            default -> inventory.armor[slot.m_20749_()] = stack;
        }
    }

    @Override
    public Iterable<ItemStack> m_6167_() { return Arrays.asList(m_21205_(), m_21206_()); }

    @Override
    public Iterable<ItemStack> m_6168_() { return Arrays.asList(inventory.armor); }
}
