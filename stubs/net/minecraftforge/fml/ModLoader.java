// Stand-in for Forge's mod loader.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlParser;
import java.nio.file.*;
import java.util.List;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

public class ModLoader {
    public static void load(Path gameDir) throws Exception {
        var modsToml = ModLoader.class.getResource("/META-INF/mods.toml");
        // Only the first listed mod loads, with no loading stages, unlike Forge.
        String modId = new TomlParser().parse(modsToml).<List<Config>>get("mods").get(0).get("modId");
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        IEventBus modBus = new IEventBus();
        for (Path file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).toList()) {
            var name = root.relativize(file).toString().replace(".class", "").replace(java.io.File.separatorChar, '.');
            var type = Class.forName(name, false, ModLoader.class.getClassLoader());
            Mod mod = type.getAnnotation(Mod.class);
            var subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (mod != null && mod.value().equals(modId)) {
                type.getConstructor().newInstance();
            }
            if (subscriber != null && subscriber.modid().equals(modId)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        for (var config : ModLoadingContext.get().configs) {
            Path file = Files.createDirectories(gameDir.resolve("config")).resolve(modId + "-" + config.type().name().toLowerCase() + ".toml");
            var data = CommentedFileConfig.builder(file).sync().build();
            data.load();
            config.getSpec().acceptConfig(data);
            // Only Loading is sent; Forge also sends Reloading when the file changes.
            modBus.post(new ModConfigEvent.Loading(config));
        }
    }
}
