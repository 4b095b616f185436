/*
 * Stand-in for the game's chunk generator and the Mixin runtime: tryGenerateStructure first runs
 * the HEAD injections of the mixin configs named by MixinConfigs in the class path's manifests.
 */
package net.minecraft.world.level.chunk;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.Manifest;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.SectionPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class ChunkGenerator {
    private static final Map<Method, Object> HEAD_INJECTIONS = new LinkedHashMap<>();

    static {
        // Finds the injections once, when the class loads, and later calls them by reflection; the
        // Mixin runtime instead weaves them into the class's bytecode.
        try {
            ClassLoader loader = ChunkGenerator.class.getClassLoader();
            for (URL manifest : Collections.list(loader.getResources("META-INF/MANIFEST.MF"))) {
                String configs = new Manifest(manifest.openStream()).getMainAttributes().getValue("MixinConfigs");
                for (String name : configs == null ? new String[0] : configs.split(",")) {
                    JsonObject config = JsonParser.parseReader(new InputStreamReader(loader.getResourceAsStream(name.trim()))).getAsJsonObject();
                    for (JsonElement mixin : config.getAsJsonArray("mixins")) {
                        Class<?> type = Class.forName(config.get("package").getAsString() + "." + mixin.getAsString());
                        for (Method method : type.getDeclaredMethods()) {
                            Inject inject = method.getAnnotation(Inject.class);
                            // Only HEAD injections into tryGenerateStructure are kept, while Mixin
                            // also applies other targets and injection points.
                            if (inject != null && List.of(inject.method()).contains("tryGenerateStructure") && inject.at()[0].value().equals("HEAD")) {
                                method.setAccessible(true);
                                HEAD_INJECTIONS.put(method, type.getDeclaredConstructor().newInstance());
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** A cancelled injection's return value is returned; otherwise the structure is placed. */
    public boolean tryGenerateStructure(StructureSet.StructureSelectionEntry structureSetEntry, StructureManager structureManager, RegistryAccess registryAccess, RandomState randomState, StructureTemplateManager structureTemplateManager, long seed, ChunkAccess chunkAccess, ChunkPos chunkPos, SectionPos sectionPos) {
        for (Map.Entry<Method, Object> injection : HEAD_INJECTIONS.entrySet()) {
            CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>("tryGenerateStructure", injection.getKey().getAnnotation(Inject.class).cancellable());
            try {
                injection.getKey().invoke(injection.getValue(), structureSetEntry, structureManager, registryAccess, randomState, structureTemplateManager, seed, chunkAccess, chunkPos, sectionPos, cir);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            if (cir.isCancelled()) {
                return cir.getReturnValueZ();
            }
        }
        // Returns true without placing anything, where the game computes a structure start and
        // returns whether it is valid.
        return true;
    }
}
