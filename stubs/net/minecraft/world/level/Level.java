// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<LivingEntity> entities = new ArrayList<>();
    public final List<Map.Entry<BlockPos, ItemStack>> drops = new ArrayList<>();

    public BlockState m_8055_(BlockPos pos) { return this.blocks.getOrDefault(pos, net.minecraft.world.level.block.Blocks.f_50016_.m_49966_()); }
    /**
     * Loaded by height alone, -64 to 319; the game also needs the chunk loaded.
     */
    public boolean m_46805_(BlockPos pos) { return pos.y() >= -64 && pos.y() <= 319; }
    public net.minecraft.world.level.block.entity.BlockEntity m_7702_(BlockPos pos) { return null; }
    /**
     * Flags ignored, no updates.
     */
    public void m_7731_(BlockPos pos, BlockState state, int flags) { this.blocks.put(pos, state); }
    public <T extends LivingEntity> List<T> m_6443_(Class<T> type, net.minecraft.world.phys.AABB box, Predicate<T> test) { return this.entities.stream().filter(type::isInstance).map(type::cast).filter(e -> e.m_20191_().intersects(box) && test.test(e)).toList(); }
}
