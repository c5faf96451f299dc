// Stand-in for Minecraft's Block: one state and the item it drops.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;

public class Block {
    private final Item item;
    private final BlockState state;

    public Block(Item item, Fluid fluid) { this.item = item; this.state = new BlockState(this, new FluidState(fluid)); }
    public BlockState m_49966_() { return this.state; }
    /**
     * One item, any tool; the game uses loot tables.
     */
    public static List<ItemStack> m_49874_(BlockState state, net.minecraft.server.level.ServerLevel level, BlockPos pos, net.minecraft.world.level.block.entity.BlockEntity blockEntity, net.minecraft.world.entity.LivingEntity entity, ItemStack tool) {
        Item item = state.m_60734_().item;
        return item == null ? List.of() : List.of(new ItemStack(item, 1));
    }
    /**
     * Records it; the game spawns an item.
     */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) { level.drops.add(Map.entry(pos, stack)); }
}
