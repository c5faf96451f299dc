// Stand-in for Forge's ModLoadingContext.
package net.minecraftforge.fml;

import java.util.*;
import java.util.function.Supplier;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    /**
     * One instance for all mods; Forge keeps one per active mod.
     */
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    public final List<ModConfig> configs = new ArrayList<>();
    public final Map<Class<?>, Supplier<?>> extensionPoints = new HashMap<>();

    public static ModLoadingContext get() { return INSTANCE; }
    public void registerConfig(ModConfig.Type type, net.minecraftforge.common.ForgeConfigSpec spec) { this.configs.add(new ModConfig(type, spec)); }
    public <T> void registerExtensionPoint(Class<T> point, Supplier<T> extension) { this.extensionPoints.put(point, extension); }
}
