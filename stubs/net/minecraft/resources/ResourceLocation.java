/* Stand-in for the game's resource id: m_135827_ is its namespace, m_135815_ its path. */
package net.minecraft.resources;

public record ResourceLocation(String m_135827_, String m_135815_) {
    /**
     * The game rejects invalid characters such as uppercase; this doesn't.
     */
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    @Override
    public String toString() {
        return m_135827_ + ":" + m_135815_;
    }
}
