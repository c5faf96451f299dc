// Stand-in for Forge's FillBucketEvent.
package net.minecraftforge.event.entity.player;

public record FillBucketEvent(net.minecraft.world.level.Level getLevel, net.minecraft.world.phys.HitResult getTarget) {}
