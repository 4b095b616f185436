/* Stand-in for the game's JSON reload listener. */
package net.minecraft.server.packs.resources;

import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimpleJsonResourceReloadListener {
    public SimpleJsonResourceReloadListener(Gson gson, String directory) {
    }

    protected abstract void apply(Map<ResourceLocation, JsonElement> resources, ResourceManager resourceManager, ProfilerFiller profiler);
}
