/* Stand-in for the game's resource manager: the roots of the loaded packs, the last one winning. */
package net.minecraft.server.packs.resources;

import java.nio.file.Path;
import java.util.List;

public record ResourceManager(List<Path> packs) {
}
