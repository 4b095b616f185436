/*
 * The mod's entry class; constructing it passes the mod event bus to ConfigLoader.init, and
 * Main.run and the tests construct it to start the config setup.
 */
package net.renvatia.structures_of_eternia;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.renvatia.structures_of_eternia.config.ConfigLoader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod("structures_of_eternia")
public class StructuresOfEternia {
    public static final Logger LOGGER = LoggerFactory.getLogger(StructuresOfEternia.class);

    public StructuresOfEternia() {
        ConfigLoader.init(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
