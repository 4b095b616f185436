/* Stand-in for the game's registry: m_7981_ gives the id of a registered value, or null. */
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<T, ResourceLocation> ids = new HashMap<>();

    public void register(ResourceLocation id, T value) {
        ids.put(value, id);
    }

    public ResourceLocation m_7981_(T value) {
        return ids.get(value);
    }
}
