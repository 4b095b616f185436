/* Stand-in for the game's structure set: only its entry, whose f_210026_ is the structure's holder. */
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.Holder;

public class StructureSet {
    public record StructureSelectionEntry(Holder<Structure> f_210026_) {
    }
}
