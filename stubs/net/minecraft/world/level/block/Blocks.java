// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.world.level.material.Fluids;

public class Blocks {
    public static final Block f_50016_ = new Block(null, null);
    public static final Block f_49990_ = new Block(null, Fluids.f_76193_);
    public static final Block f_49991_ = new Block(null, Fluids.f_76195_);
}
