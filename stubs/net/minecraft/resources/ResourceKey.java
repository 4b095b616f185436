/* Stand-in for the game's registry key, compared by identity. */
package net.minecraft.resources;

public class ResourceKey<T> {
}
