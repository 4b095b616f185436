/* Stand-in for Forge's list of loaded mods, which the stand-in server fills. */
package net.minecraftforge.fml;

import java.nio.file.Path;
import java.util.Map;

public class ModList {
    private static final ModList MODS = new ModList();
    private Map<String, Path> roots = Map.of();

    public static ModList get() {
        return MODS;
    }

    /** Each mod id to the mod's folder, or to null for a mod without files. */
    public void load(Map<String, Path> roots) {
        this.roots = roots;
    }

    public boolean isLoaded(String modId) {
        return roots.containsKey(modId);
    }

    public ModFile getModFileById(String modId) {
        // Unknown ids: null in Forge, a null-rooted ModFile here.
        return new ModFile(roots.get(modId));
    }

    /** Both the mod's file info and its file. */
    public record ModFile(Path root) {
        public ModFile getFile() {
            return this;
        }

        public Path findResource(String... path) {
            return root.resolve(String.join("/", path));
        }
    }
}
