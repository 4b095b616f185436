/* Stand-in for the game's structure type; the stand-in knows a structure only by its registry id. */
package net.minecraft.world.level.levelgen.structure;

public class Structure {
}
