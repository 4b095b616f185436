/* Stand-in for the game's profiler; the stand-in profiles nothing. */
package net.minecraft.util.profiling;

public interface ProfilerFiller {
}
