/* Stand-in for the game's world generation noise state. */
package net.minecraft.world.level.levelgen;

public class RandomState {
}
