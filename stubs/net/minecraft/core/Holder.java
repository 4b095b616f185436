/* Stand-in for the game's registry holder: m_203334_ is its value. */
package net.minecraft.core;

public record Holder<T>(T m_203334_) {
}
