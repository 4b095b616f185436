/* Stand-in for the game's chunk. */
package net.minecraft.world.level.chunk;

public class ChunkAccess {
}
