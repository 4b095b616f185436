/* Stand-in for the game's structure template manager. */
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class StructureTemplateManager {
}
