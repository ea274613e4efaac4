/*
 * A linker item that stores a block position in its stack tag under TargetX, TargetY and TargetZ,
 * and hands that position to AbstractPatrolBlockEntity blocks. Used on a patrol block without
 * sneaking, it records that block. Used while sneaking on a patrol block, it calls setDestination
 * with the stored position. While the item is selected and the holder sneaks, it draws a particle
 * line between the stored block and the holder every tenth game time tick. The tooltip shows the
 * stored coordinates.
 */
package net.Bellero.minfluence.item.custom;

import com.mialliance.ModSounds;

import java.util.List;

import javax.annotation.Nullable;

import net.Bellero.minfluence.block.blockentity.AbstractPatrolBlockEntity;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PatrolPointLinker extends Item
{
    private String tooltip;

    /**
     * Written by updateTooltipExtra, but m_7373_ builds its own local string from the stack tag
     * and does not read this field.
     */
    private String tooltipextra;

    public PatrolPointLinker(String tip, Item.Properties properties) {
        super(properties);
        tooltip = tip;
        tooltipextra = "";
    }

    public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
        super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
        // Game time modulo 10 limits the drawing to one tick in ten. All three coordinate keys
        // must be present.
        if (pEntity instanceof Player pl && pIsSelected && pl.m_6144_() && pLevel.m_46467_() % 10 == 0 && pStack.m_41784_().m_128441_("TargetX") && pStack.m_41784_().m_128441_("TargetY") && pStack.m_41784_().m_128441_("TargetZ"))
        {
            BlockPos target = new BlockPos(pStack.m_41784_().m_128451_("TargetX"), pStack.m_41784_().m_128451_("TargetY"), pStack.m_41784_().m_128451_("TargetZ"));
            // Nothing is drawn if the stored position no longer holds an
            // AbstractPatrolBlockEntity.
            if(pLevel.m_7702_(target) instanceof AbstractPatrolBlockEntity)
            {
                Vec3 targetVec = Vec3.m_82512_(target);
                Vec3 self = Vec3.m_82512_(pEntity.m_20183_());
                Vec3 direction = self.m_82546_(targetVec).m_82541_();

                // Uses the BlockPos overload, which compares whole block coordinates without the
                // 0.5 offset.
                double distance = distanceTo(pEntity, target);

                // Draw a particle line from the linked block towards the holder
                for(double length = 0; length < distance; length += 0.5)
                {
                    // length goes up in steps of 0.5 while it is below distance. A distance of 3
                    // gives six points, at lengths 0 to 2.5, each raised 1 on y.
                    Vec3 currentPos = targetVec.m_82549_(direction.m_82559_(new Vec3(length, length, length)));
                    pLevel.m_6493_(ParticleTypes.f_123744_, false, currentPos.f_82479_, currentPos.f_82480_ + 1, currentPos.f_82481_, 0, 0, 0);
                }
            }
        }
    }

    /**
     * Forwards to the double overload with the vector's three components.
     */
    public static double distanceTo(Entity pEntity, Vec3 position) {
        return distanceTo(pEntity, position.f_82479_, position.f_82480_ , position.f_82481_);
    }

    /**
     * Straight-line distance between the entity's m_20183_ coordinates and the given block.
     * Example: entity at (3, 4, 0) and target (0, 0, 0) give sqrt(9 + 16) = 5.
     */
    public static double distanceTo(Entity pEntity, BlockPos position) {
        double x = (pEntity.m_20183_().m_123341_()) - position.m_123341_();
        double y = (pEntity.m_20183_().m_123342_()) - position.m_123342_();
        double z = (pEntity.m_20183_().m_123343_()) - position.m_123343_();
        return Math.sqrt(x * x + y * y + z * z);
    }

    /**
     * Adds 0.5 to each of the entity's m_20183_ coordinates before subtracting. Example: entity at
     * (0, 0, 0) and point (0.5, 0.5, 3.5) give 3.
     */
    public static double distanceTo(Entity pEntity, double pX, double pY, double pZ) {
        double x = (pEntity.m_20183_().m_123341_() + 0.5D) - pX;
        double y = (pEntity.m_20183_().m_123342_() + 0.5D) - pY;
        double z = (pEntity.m_20183_().m_123343_() + 0.5D) - pZ;
        return Math.sqrt(x * x + y * y + z * z);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        // The null check on the tag comes first. A stack with no tag, or with a key missing, gets
        // an empty string, which still passes the null test below and adds an empty red line while
        // Screen.m_96638_ holds.
        CompoundTag tag = stack.m_41783_();
        String tooltipextra = tag != null && tag.m_128441_("TargetX") && tag.m_128441_("TargetY") && tag.m_128441_("TargetZ")
                ? linkedTo(new BlockPos(tag.m_128451_("TargetX"), tag.m_128451_("TargetY"), tag.m_128451_("TargetZ"))) : "";
        if (Screen.m_96638_() && tooltipextra != null) {
            tooltip.add(Component.m_237115_(this.tooltip));
            tooltip.add(Component.m_237115_(tooltipextra).m_130940_(ChatFormatting.RED));
        } else {
            tooltip.add(Component.m_237115_(this.tooltip + " [SHIFT]"));
        }
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }


    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level world = context.m_43725_();
        BlockPos blockpos = context.m_8083_();

        // Returns SUCCESS at once when f_46443_ is set, so tag writes and setDestination happen
        // only on the other side.
        if(world.f_46443_)
        {
            return InteractionResult.SUCCESS;
        }
        if(world.m_7702_(blockpos) instanceof AbstractPatrolBlockEntity blockEntity)
        {
            if(context.m_43723_().m_6144_())
            {
                ItemStack stack = context.m_43722_();
                // With no stored position, sneaking on a patrol block changes nothing and returns
                // PASS.
                if(stack.m_41784_().m_128441_("TargetX") && stack.m_41784_().m_128441_("TargetY") && stack.m_41784_().m_128441_("TargetZ"))
                {
                    // The stored block becomes the clicked block entity's destination. The clicked
                    // block itself is not recorded.
                    blockEntity.setDestination(new BlockPos(stack.m_41784_().m_128451_("TargetX"), stack.m_41784_().m_128451_("TargetY"), stack.m_41784_().m_128451_("TargetZ")), context.m_43725_());
                    context.m_43725_().m_6269_(null, context.m_43723_(), ModSounds.SFX_POWERON.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
                    return InteractionResult.SUCCESS;
                }
                else
                {
                    return InteractionResult.PASS;
                }
            }
            else
            {
                // Without sneaking, the clicked block's coordinates overwrite any stored ones.
                // Control then falls through to the final PASS.
                context.m_43725_().m_6269_(null, context.m_43723_(), ModSounds.SFX_POWEROFF.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
                ItemStack stack = context.m_43722_();
                stack.m_41784_().m_128405_("TargetX", blockpos.m_123341_());
                stack.m_41784_().m_128405_("TargetY", blockpos.m_123342_());
                stack.m_41784_().m_128405_("TargetZ", blockpos.m_123343_());
                updateTooltipExtra(blockpos);
            }
        }

        // Reached when the clicked block is not a patrol block, and after a position has been
        // stored.
        return InteractionResult.PASS;
    }

    private void updateTooltipExtra(BlockPos blockpos)
    {
        tooltipextra = linkedTo(blockpos);
    }

    private static String linkedTo(BlockPos blockpos)
    {
        // Example: the block (10, 64, -3) gives "Linked to: {10, 64, -3}!".
        return "Linked to: {" + blockpos.m_123341_() + ", " + blockpos.m_123342_() + ", " + blockpos.m_123343_() + "}!";
    }
}
