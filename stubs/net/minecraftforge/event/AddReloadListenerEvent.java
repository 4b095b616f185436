/* Stand-in for Forge's event that collects the reload listeners. */
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;

public class AddReloadListenerEvent {
    private final List<SimpleJsonResourceReloadListener> listeners = new ArrayList<>();

    /**
     * Takes only JSON listeners, while Forge's event takes any reload listener.
     */
    public void addListener(SimpleJsonResourceReloadListener listener) {
        listeners.add(listener);
    }

    public List<SimpleJsonResourceReloadListener> getListeners() {
        return listeners;
    }
}
