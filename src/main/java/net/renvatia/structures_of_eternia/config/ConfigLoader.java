/*
 * Loads the list of structure:mod pairs into the shared ConfigModule instance twice over: once at
 * init, by reading the JSON bundled inside the mod's own file, and again on each data-pack reload,
 * through a JSON reload listener for the "config" directory. Both paths pass the parsed object to
 * processConfigJson, which keeps only entries matching a lowercase id:id pattern and then replaces
 * the list. A missing file or a parse failure installs a fresh copy of the three built-in pairs
 * through setDefaultConfig. The structure mixin reads this list later and notices changes by
 * comparing contents, so the list is swapped out as a whole rather than edited in place.
 */
package net.renvatia.structures_of_eternia.config;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.renvatia.structures_of_eternia.StructuresOfEternia;

public class ConfigLoader {
    private static final Gson GSON = new Gson();
    private static final ResourceLocation CONFIG_LOCATION = ResourceLocation.fromNamespaceAndPath("structures_of_eternia", "structures_requiring_mods");
    private static final List<String> DEFAULT_CONFIG = Arrays.asList(
        "monolyth_void:quark",
        "big_pyramid:alexsmobs",
        "valley_house:alexsmobs"
    );

    /**
     * Registers the reload hook on the Forge bus, then loads the bundled file straight away, so
     * the list is filled before any data-pack reload has run.
     */
    public static void init(IEventBus modEventBus) {
        StructuresOfEternia.LOGGER.info("Initializing data-driven config for Structures Of Eternia");
        MinecraftForge.EVENT_BUS.addListener(ConfigLoader::onAddReloadListener);
        loadConfigStartup();
    }

    private static void onAddReloadListener(AddReloadListenerEvent event) {
        StructuresOfEternia.LOGGER.debug("Registering config reload listener for Structures Of Eternia");
        // The listener keys each JSON file under config/ by namespace and path without the
        // extension, which is why CONFIG_LOCATION carries no "config/" prefix or ".json" suffix.
        event.addListener(new SimpleJsonResourceReloadListener(GSON, "config") {
            @Override
            protected void apply(Map<ResourceLocation, JsonElement> resources, ResourceManager resourceManager, ProfilerFiller profiler) {
                loadConfig(resources);
            }
        });
    }

    private static void loadConfigStartup() {
        // Resolves the JSON path inside this mod's own file, so data packs have no effect on what
        // startup sees.
        Path configPath = ModList.get().getModFileById("structures_of_eternia")
                .getFile()
                .findResource("data", "structures_of_eternia", "config", "structures_requiring_mods.json");
        StructuresOfEternia.LOGGER.info("Looking for config file at: {}", configPath);

        if (Files.exists(configPath)) {
            try (InputStreamReader reader = new InputStreamReader(Files.newInputStream(configPath), StandardCharsets.UTF_8)) {
                JsonObject json = GSON.fromJson(reader, JsonObject.class);
                processConfigJson(json);
                StructuresOfEternia.LOGGER.info("Successfully loaded config. Current structuresRequiringMods: {}", ConfigModule.getConfig().general.structuresRequiringMods);
            } catch (IOException | JsonParseException e) {
                StructuresOfEternia.LOGGER.error("Failed to load config on startup: {}", e.getMessage());
                setDefaultConfig();
            }
        } else {
            StructuresOfEternia.LOGGER.warn("Config file {} not found on startup, using default structuresRequiringMods list", configPath);
            setDefaultConfig();
        }
    }

    private static void loadConfig(Map<ResourceLocation, JsonElement> resources) {
        StructuresOfEternia.LOGGER.info("Attempting to reload config from data pack");
        if (resources.containsKey(CONFIG_LOCATION)) {
            try {
                // getAsJsonObject throws IllegalStateException when the file holds an array or a
                // primitive, which the catch below handles.
                JsonObject json = resources.get(CONFIG_LOCATION).getAsJsonObject();
                processConfigJson(json);
                StructuresOfEternia.LOGGER.info("Successfully reloaded config. Current structuresRequiringMods: {}", ConfigModule.getConfig().general.structuresRequiringMods);
                // Returning here skips the default fallback; both the catch and the not-found
                // branch fall through to it.
                return;
            } catch (JsonParseException | IllegalStateException e) {
                StructuresOfEternia.LOGGER.error("Failed to parse config JSON at {}: {}", CONFIG_LOCATION, e.getMessage());
            }
        } else {
            StructuresOfEternia.LOGGER.warn("Config file {} not found during reload, using default structuresRequiringMods list", CONFIG_LOCATION);
        }
        setDefaultConfig();
    }

    private static void processConfigJson(JsonObject json) {
        List<String> structuresRequiringMods = new ArrayList<>();
        if (json.has("structuresRequiringMods")) {
            for (JsonElement element : json.getAsJsonArray("structuresRequiringMods")) {
                String pair = element.getAsString();
                // For example, "big_pyramid:alexsmobs" is kept, while "Big_Pyramid:alexsmobs" or
                // "a:b:c" is logged and dropped; if every entry is dropped, or the array is empty,
                // the list ends up empty rather than falling back to the defaults.
                if (pair.matches("^[a-z0-9_]+:[a-z0-9_]+$")) {
                    structuresRequiringMods.add(pair);
                } else {
                    StructuresOfEternia.LOGGER.warn("Invalid structure-mod pair in config: {}", pair);
                }
            }
            StructuresOfEternia.LOGGER.info("Loaded structuresRequiringMods from JSON: {}", structuresRequiringMods);
        } else {
            StructuresOfEternia.LOGGER.warn("No 'structuresRequiringMods' array found in config: {}", CONFIG_LOCATION);
            // Only a missing key, not an empty array, brings back the built-in pairs.
            structuresRequiringMods = new ArrayList<>(DEFAULT_CONFIG);
        }
        // Replaces the list reference so that the mixin's content comparison picks up the change
        // on its next call.
        ConfigModule.getConfig().general.structuresRequiringMods = structuresRequiringMods;
    }

    private static void setDefaultConfig() {
        StructuresOfEternia.LOGGER.info("Applying default structuresRequiringMods: {}", DEFAULT_CONFIG);
        // A fresh ArrayList each time keeps the fixed-size DEFAULT_CONFIG list apart from the live
        // config.
        ConfigModule.getConfig().general.structuresRequiringMods = new ArrayList<>(DEFAULT_CONFIG);
    }
}
