// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;

public record BlockState(Block m_60734_, FluidState m_60819_) {
    public boolean m_60713_(Block block) { return this.m_60734_ == block; }
}
