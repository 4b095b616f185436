/*
 * Hooks the head of ChunkGenerator.tryGenerateStructure and makes it return false for this mod's
 * structures whose configured required mod is not loaded. Lookups go through a
 * structure-path-to-mod map, which is built lazily from the config list. The map is rebuilt
 * whenever the list's contents differ from the snapshot taken last time, and the mod-loaded cache
 * is cleared at the same time. Structures from other namespaces, or with no config entry, generate
 * as usual.
 */
package net.renvatia.structures_of_eternia.mixin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.SectionPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraftforge.fml.ModList;
import net.renvatia.structures_of_eternia.StructuresOfEternia;
import net.renvatia.structures_of_eternia.config.ConfigModule;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ChunkGenerator.class)
public class DisableStructuresMixin {
    /**
     * Maps a structure path such as "big_pyramid" to a mod id; the generation hook reads it
     * without taking the lock.
     */
    private static final Map<String, String> structureToModMap = new ConcurrentHashMap<>();
    /**
     * Remembers ModList answers for each mod id until the next rebuild.
     */
    private static final Map<String, Boolean> modLoadedCache = new ConcurrentHashMap<>();
    private static boolean isInitialized = false;
    private static List<String> lastConfig = null;

    /**
     * Synchronized so that only one thread rebuilds at a time; the check uses equals, so a reload
     * that yields the same pairs in the same order leaves the map alone, while a change from
     * big_pyramid:alexsmobs to big_pyramid:quark triggers a rebuild.
     */
    private static synchronized void ensureMapInitialized() {
        List<String> currentConfig = ConfigModule.getConfig().general.structuresRequiringMods;
        if (!isInitialized || !currentConfig.equals(lastConfig)) {
            structureToModMap.clear();
            modLoadedCache.clear();
            for (String pair : currentConfig) {
                // An entry with extra colons splits into more than two parts and is skipped; when
                // a structure is listed twice, the later pair wins.
                String[] parts = pair.split(":");
                if (parts.length == 2) {
                    structureToModMap.put(parts[0], parts[1]);
                }
            }
            isInitialized = true;
            // Stores a copy rather than the live list, so edits made to that list in place are
            // still detected.
            lastConfig = new ArrayList<>(currentConfig);
            StructuresOfEternia.LOGGER.info("Structure requirement map updated: {}", structureToModMap);
        }
    }

    private static boolean isModLoaded(String modId) {
        // ModList is asked only once per mod id between rebuilds.
        return modLoadedCache.computeIfAbsent(modId, ModList.get()::isLoaded);
    }

    /**
     * Because the injection is cancellable, setting a return value ends tryGenerateStructure with
     * false before its own body runs.
     */
    @Inject(method = "tryGenerateStructure", at = @At("HEAD"), cancellable = true)
    void soe_DisableStructures(StructureSet.StructureSelectionEntry structureSetEntry, StructureManager structureManager, RegistryAccess registryAccess, RandomState randomState, StructureTemplateManager structureTemplateManager, long seed, ChunkAccess chunkAccess, ChunkPos chunkPos, SectionPos sectionPos, CallbackInfoReturnable<Boolean> cir) {
        Structure structure = structureSetEntry.f_210026_().m_203334_();
        ResourceLocation structureId = registryAccess.m_175515_(Registries.f_256944_).m_7981_(structure);

        // Returning early for other namespaces means the config map is never consulted for
        // structures outside this mod.
        if (structureId == null || !structureId.m_135827_().equals("structures_of_eternia")) {
            return;
        }

        ensureMapInitialized();
        // The lookup uses only the path, so under the defaults the id
        // structures_of_eternia:big_pyramid maps to "alexsmobs".
        String structurePath = structureId.m_135815_();
        String requiredMod = structureToModMap.get(structurePath);
        if (requiredMod != null) {
            // If the required mod is present, no return value is set and generation goes ahead
            // unchanged.
            if (!isModLoaded(requiredMod)) {
                StructuresOfEternia.LOGGER.info("Disabling generation of {} because required mod {} is not loaded", structureId, requiredMod);
                cir.setReturnValue(false);
            }
        }
    }
}
