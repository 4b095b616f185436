/* Stand-in for the game's structure type. */
package net.minecraft.world.level.levelgen.structure;

public class Structure {
}
