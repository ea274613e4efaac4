// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.LevelWriter: setting and destroying blocks.
package net.minecraft.world.level;

/**
 * Declares nothing, unlike the game's setBlock and removeBlock.
 */
public interface LevelWriter {
}
