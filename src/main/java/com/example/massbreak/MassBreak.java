/*
 * Mod entry point, built by the loader for the massbreak @Mod: it registers the common settings
 * spec and a config screen factory that ignores the game object and passes the parent screen on.
 */
package com.example.massbreak;

import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod("massbreak")
public class MassBreak {
    public MassBreak() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, MassBreakConfig.SPEC);
        ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
            () -> new ConfigScreenHandler.ConfigScreenFactory((minecraft, parent) -> new MassBreakConfigScreen(parent)));
    }
}
