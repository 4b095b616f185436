/*
 * Stand-in for the game's server, with no world: it loads the mods, then the data (the mod's own,
 * then each data pack), and tries each structure. Arguments: [--mod ID]... [--datapack DIR]... ID...
 */
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.renvatia.structures_of_eternia.StructuresOfEternia;

public class Main {
    /**
     * Prints one line per structure and returns, unlike the game's Main.main, which parses server
     * options and starts a dedicated server.
     */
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

        AddReloadListenerEvent event = new AddReloadListenerEvent();
        MinecraftForge.EVENT_BUS.post(event);
        for (SimpleJsonResourceReloadListener listener : event.getListeners()) {
            listener.reload(new ResourceManager(packs));
        }

        RegistryAccess registryAccess = new RegistryAccess();
        ChunkGenerator generator = new ChunkGenerator();
        List<String> lines = new ArrayList<>();
        for (String id : structures) {
            Structure structure = new Structure();
            String[] parts = id.split(":", 2);
            registryAccess.m_175515_(Registries.f_256944_).register(ResourceLocation.fromNamespaceAndPath(parts[0], parts[1]), structure);
            boolean generated = generator.tryGenerateStructure(new StructureSet.StructureSelectionEntry(new Holder<>(structure)), null, registryAccess, null, null, 0, null, null, null);
            lines.add(id + (generated ? " generated" : " not generated"));
        }
        return lines;
    }
}
