/*
 * Checks the list of structures that need mods, running the server's run method with data packs
 * written to a temporary folder. The tests check both the list held in ConfigModule and which
 * structures generate; pack writes the pack folder, and held reads the current list.
 */
package net.renvatia.structures_of_eternia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.server.Main;
import net.minecraftforge.fml.ModList;
import net.renvatia.structures_of_eternia.config.ConfigModule;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StructuresOfEterniaTest {
    /**
     * The list expected whenever no usable list comes from a data pack.
     */
    static final List<String> DEFAULTS = List.of("monolyth_void:quark", "big_pyramid:alexsmobs", "valley_house:alexsmobs");
    @TempDir
    Path dir;

    static List<String> held() {
        return ConfigModule.getConfig().general.structuresRequiringMods;
    }

    /** A pack in the temporary folder whose config file holds json. */
    Path pack(String json) throws Exception {
        Path file = dir.resolve("data/structures_of_eternia/config/structures_requiring_mods.json");
        Files.createDirectories(file.getParent());
        // An empty pack.mcmeta is enough, because the JSON loader only checks that this file
        // exists.
        Files.writeString(dir.resolve("pack.mcmeta"), "{}");
        Files.writeString(file, json);
        return dir;
    }

    @Test
    void startHoldsTheShippedListOrElseTheDefaults() throws Exception {
        // Without --datapack, the mod's own folder is the only pack, so the list comes from the
        // shipped file or falls back to the defaults.
        Main.run();
        assertEquals(DEFAULTS, held());
        // Points the mod id at the temporary folder, so lookups of the mod's own files resolve
        // there.
        ModList.get().load(Map.of("structures_of_eternia", dir));
        // With null, the folder has no config file; the second pass writes broken JSON. Both
        // passes must leave the defaults.
        for (String bad : new String[] {null, "{ not json"}) {
            if (bad != null) {
                pack(bad);
            }
            // Empties the list first, so the assertion shows that the constructor itself restored
            // the defaults.
            ConfigModule.getConfig().general.structuresRequiringMods = List.of();
            new StructuresOfEternia();
            assertEquals(DEFAULTS, held());
        }
    }

    @Test
    void reloadTakesTheDataPacksListLessItsBadPairs() throws Exception {
        // Of the three ids, only monolyth_void:quark is expected to remain; Bad:Pair and a:b:c are
        // dropped as bad pairs.
        Main.run("--datapack", pack("{'structuresRequiringMods': ['monolyth_void:quark', 'Bad:Pair', 'a:b:c']}").toString());
        assertEquals(List.of("monolyth_void:quark"), held());
    }

    @Test
    void reloadWithoutTheKeyOrWithBrokenJsonGivesTheDefaults() throws Exception {
        // "{}" lacks the key, and the other string fails to parse. The listener logs that failure
        // and skips the file, so the defaults are expected either way.
        for (String bad : new String[] {"{}", "{ not json"}) {
            Main.run("--datapack", pack(bad).toString());
            assertEquals(DEFAULTS, held());
        }
    }

    @Test
    void structuresGenerateOnlyWithTheirRequiredMod() throws Exception {
        Path pack = pack("{'structuresRequiringMods': ['valley_house:some_mod', 'tower_x:other_mod']}");
        // Besides this mod, only other_mod is loaded. So valley_house, which needs some_mod, is
        // blocked, and tower_x is allowed. big_pyramid is not in the pack's list, which replaces
        // the defaults, and minecraft:village is outside this mod's namespace.
        assertEquals(List.of("structures_of_eternia:valley_house not generated", "structures_of_eternia:tower_x generated",
                "structures_of_eternia:big_pyramid generated", "minecraft:village generated"),
            Main.run("--mod", "other_mod", "--datapack", pack.toString(), "structures_of_eternia:valley_house",
                "structures_of_eternia:tower_x", "structures_of_eternia:big_pyramid", "minecraft:village"));
    }
}
