/* Stand-in for the game's registry key; the stand-in compares keys by identity. */
package net.minecraft.resources;

public class ResourceKey<T> {
}
