// Stand-in for Minecraft 1.20.1's net.minecraft.world.item.context.UseOnContext: a player using the item in a hand on
// a block (its top face).
package net.minecraft.world.item.context;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class UseOnContext {
    @Nullable private final Player player;
    private final Level level;
    private final ItemStack itemStack;
    private final BlockPos clickedPos;

    /**
     * The hand is dropped; the game's context keeps it, with the clicked face and hit location.
     */
    public UseOnContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack stack, BlockPos clickedPos) {
        this.level = level;
        this.player = player;
        this.itemStack = stack;
        this.clickedPos = clickedPos;
    }

    public BlockPos m_8083_() { return clickedPos; }

    @Nullable public Player m_43723_() { return player; }

    public Level m_43725_() { return level; }

    public ItemStack m_43722_() { return itemStack; }
}
