/*
 * Holds the single shared config instance, whose structure-to-mod list the loader replaces and the
 * structure mixin reads.
 */
package net.renvatia.structures_of_eternia.config;

import java.util.ArrayList;
import java.util.List;

public class ConfigModule {
    private static final ConfigModule CONFIG = new ConfigModule();

    public General general = new General();

    public static class General {
        public List<String> structuresRequiringMods = new ArrayList<>();
    }

    public static ConfigModule getConfig() {
        return CONFIG;
    }
}
