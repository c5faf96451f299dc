// Stand-in for Forge's ModConfigEvent.
package net.minecraftforge.fml.event.config;

public class ModConfigEvent {
    public record Loading(net.minecraftforge.fml.config.ModConfig getConfig) {}
}
