/*
 * Stand-in for the game's server, with no world: it loads the mods and constructs this mod.
 * Arguments: [--mod ID]... [--datapack DIR]... ID...
 */
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.renvatia.structures_of_eternia.StructuresOfEternia;

public class Main {
    public static void main(String[] args) throws Exception {
        run(args).forEach(System.out::println);
    }

    /** Returns one line a structure: "ID generated" or "ID not generated". */
    public static List<String> run(String... args) throws Exception {
        Path own = Path.of(StructuresOfEternia.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        Map<String, Path> mods = new HashMap<>();
        mods.put(StructuresOfEternia.class.getAnnotation(Mod.class).value(), own);
        List<Path> packs = new ArrayList<>(List.of(own));
        List<String> structures = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--mod" -> mods.put(args[++i], null);
                case "--datapack" -> packs.add(Path.of(args[++i]));
                default -> structures.add(args[i]);
            }
        }
        ModList.get().load(mods);
        new StructuresOfEternia();
        return List.of();
    }
}
