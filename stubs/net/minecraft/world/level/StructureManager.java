/* Stand-in for the game's structure manager. */
package net.minecraft.world.level;

public class StructureManager {
}
