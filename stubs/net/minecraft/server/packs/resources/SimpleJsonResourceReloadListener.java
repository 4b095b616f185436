/*
 * Stand-in for the game's JSON reload listener: it reads data/NAMESPACE/DIRECTORY/PATH.json of
 * each pack with a pack.mcmeta, keyed NAMESPACE:PATH, a later pack winning, and hands them to apply.
 */
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SimpleJsonResourceReloadListener {
    private static final Logger LOGGER = LoggerFactory.getLogger(SimpleJsonResourceReloadListener.class);
    private final Gson gson;
    private final Pattern files;

    public SimpleJsonResourceReloadListener(Gson gson, String directory) {
        this.gson = gson;
        this.files = Pattern.compile("([^/]+)/" + directory + "/(.+)\\.json");
    }

    protected abstract void apply(Map<ResourceLocation, JsonElement> resources, ResourceManager resourceManager, ProfilerFiller profiler);

    /**
     * Reads and applies at once on the calling thread, unlike the game's listener, whose reload
     * prepares on an executor and returns a future.
     */
    public void reload(ResourceManager resourceManager) throws IOException {
        Map<ResourceLocation, JsonElement> resources = new HashMap<>();
        for (Path pack : resourceManager.packs()) {
            Path data = pack.resolve("data");
            if (!Files.exists(pack.resolve("pack.mcmeta")) || !Files.isDirectory(data)) {
                continue;
            }
            try (Stream<Path> walk = Files.walk(data)) {
                for (Path file : (Iterable<Path>) walk::iterator) {
                    Matcher match = files.matcher(data.relativize(file).toString());
                    if (!match.matches()) {
                        continue;
                    }
                    ResourceLocation id = ResourceLocation.fromNamespaceAndPath(match.group(1), match.group(2));
                    try (Reader reader = Files.newBufferedReader(file)) {
                        resources.put(id, gson.fromJson(reader, JsonElement.class));
                    } catch (JsonParseException e) {
                        LOGGER.error("Couldn't parse data file {} from {}", id, file, e);
                    }
                }
            }
        }
        // The profiler is null here, where the game passes a real one.
        apply(resources, resourceManager, null);
    }
}
