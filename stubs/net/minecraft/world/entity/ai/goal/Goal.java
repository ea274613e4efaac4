// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.goal.Goal: a mob behaviour with its control flags.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    public void m_7021_(EnumSet<Flag> flags) {
        this.flags.clear();
        this.flags.addAll(flags);
    }

    public enum Flag { MOVE, LOOK, JUMP, TARGET }
}
