// Stand-in for MI Alliance's com.mialliance.entities.EntityMi: a mi, with its armor, weapon, officer state and orders.
package com.mialliance.entities;

import java.util.Objects;

import com.mialliance.ModSounds;
import com.mialliance.block.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class EntityMi extends EntityPatrollus implements RangedAttackMob {
    public boolean MiridiumArmor, EndimiumArmor, ForgottenArmor, InfermiumArmor;
    public String Weapon;
    public int officer_LVL, officer_EXP, officer_Cooldown;
    private boolean chosen, specialUpgrade;
    private int miArmor;

    public EntityMi(EntityType<? extends EntityMi> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().f_46443_) {
            if (officer_Cooldown > 0) officer_Cooldown--;
            if (isBuilder()) BuilderMi();
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return super.m_6469_(source, amount);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
    }

    // vehicles, turrets and other constructs are objects, not living mis
    public boolean isObject() {
        return false;
    }

    public boolean canBeMined(BlockState state) {
        return state.m_60734_() != Blocks.f_50016_ && state.m_60734_() != Blocks.f_50752_;
    }

    public boolean isBuilder() {
        return Objects.equals(MissionType, "Build");
    }

    // a builder puts endimium plating on its objective target
    public void BuilderMi() {
        BlockPos pos = ObjectiveTarget;
        if (pos != null && m_9236_().m_8055_(pos).m_60734_() == Blocks.f_50016_)
            m_9236_().m_7731_(pos, ModBlocks.ENDIMIUM_PLATING.get().m_49966_(), 3);
    }

    public boolean hasArmor() {
        return MiridiumArmor || EndimiumArmor || ForgottenArmor || InfermiumArmor;
    }

    public void equipMiridium() {
        MiridiumArmor = true;
        EndimiumArmor = ForgottenArmor = InfermiumArmor = false;
    }

    public void equipForgotten() {
        ForgottenArmor = true;
        MiridiumArmor = EndimiumArmor = InfermiumArmor = false;
    }

    public void equipInfermium() {
        InfermiumArmor = true;
        MiridiumArmor = EndimiumArmor = ForgottenArmor = false;
    }

    public boolean isChosen() {
        return chosen;
    }

    public void becomeChosen() {
        chosen = true;
    }

    public boolean giveSpecialUpgrade() {
        if (specialUpgrade) return false;
        specialUpgrade = true;
        return true;
    }

    // puts on the gear its armor flags and chosen state give: their armor points
    public void equipSelf() {
        miArmor = (MiridiumArmor ? 6 : EndimiumArmor ? 8 : InfermiumArmor ? 10 : ForgottenArmor ? 12 : 0) + (chosen ? 4 : 0);
    }

    @Override
    public int m_21230_() {
        return super.m_21230_() + miArmor;
    }

    // an officer gets more health, more with each officer level; the mi is healed to it
    public void setMiHealth() {
        double max = 20.0D * (isPatrolLeader() ? 1.5D + 0.1D * officer_LVL : 1.0D);
        m_21051_(Attributes.f_22276_).m_22100_(max);
        m_21153_((float) max);
    }

    public void sayYes() {
        m_5496_(ModSounds.MI_YES.get(), 1.0F, 1.0F);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (Objective != null) tag.m_128359_("Objective", Objective);
        if (MissionType != null) tag.m_128359_("MissionType", MissionType);
        if (ObjectiveTarget != null) {
            tag.m_128405_("TargetX", ObjectiveTarget.m_123341_());
            tag.m_128405_("TargetY", ObjectiveTarget.m_123342_());
            tag.m_128405_("TargetZ", ObjectiveTarget.m_123343_());
        }
        if (Weapon != null) tag.m_128359_("Weapon", Weapon);
        tag.m_128379_("Officer", isPatrolLeader());
        tag.m_128405_("OfficerLVL", officer_LVL);
        tag.m_128405_("OfficerEXP", officer_EXP);
        tag.m_128405_("OfficerCooldown", officer_Cooldown);
        tag.m_128379_("Miridium", MiridiumArmor);
        tag.m_128379_("Endimium", EndimiumArmor);
        tag.m_128379_("Forgotten", ForgottenArmor);
        tag.m_128379_("Infermium", InfermiumArmor);
        tag.m_128379_("Chosen", chosen);
        tag.m_128379_("SpecialUpgrade", specialUpgrade);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        Objective = tag.m_128441_("Objective") ? tag.m_128461_("Objective") : null;
        MissionType = tag.m_128441_("MissionType") ? tag.m_128461_("MissionType") : null;
        ObjectiveTarget = tag.m_128441_("TargetX") ? new BlockPos(tag.m_128451_("TargetX"), tag.m_128451_("TargetY"), tag.m_128451_("TargetZ")) : null;
        Weapon = tag.m_128441_("Weapon") ? tag.m_128461_("Weapon") : null;
        setPatrolLeader(tag.m_128471_("Officer"));
        officer_LVL = tag.m_128451_("OfficerLVL");
        officer_EXP = tag.m_128451_("OfficerEXP");
        officer_Cooldown = tag.m_128451_("OfficerCooldown");
        MiridiumArmor = tag.m_128471_("Miridium");
        EndimiumArmor = tag.m_128471_("Endimium");
        ForgottenArmor = tag.m_128471_("Forgotten");
        InfermiumArmor = tag.m_128471_("Infermium");
        chosen = tag.m_128471_("Chosen");
        specialUpgrade = tag.m_128471_("SpecialUpgrade");
        equipSelf();
    }
}
