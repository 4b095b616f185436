/* Stand-in for the game's section position. */
package net.minecraft.core;

public class SectionPos {
}
