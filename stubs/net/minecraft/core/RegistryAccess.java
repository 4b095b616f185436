/* Stand-in for the game's registry access: m_175515_ gives the registry of a key. */
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
    private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> Registry<T> m_175515_(ResourceKey<Registry<T>> key) {
        // The game throws for a missing registry; this creates one.
        return (Registry<T>) registries.computeIfAbsent(key, k -> new Registry<>());
    }
}
