/*
 * Expands single actions into area effects on the server. Breaking a block also breaks every
 * matching block within a sphere of MassBreakConfig.range around it, up to maxBlocks, and spawns
 * the gathered drops near the player as merged stacks. Filling a bucket from one of the two
 * accepted fluids removes that fluid in the same sphere. The death of a non-player entity kills
 * nearby living entities that pass a same-type filter, up to maxEntities. The static massBreaking
 * flag is set around each mass action, so the break, bucket and death events those actions raise
 * are ignored instead of cascading.
 */
package com.example.massbreak;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.FillBucketEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "massbreak")
public class MassBreakEventHandler {
    // Set while this handler is itself breaking blocks or killing entities, so the events it triggers are ignored.
    private static boolean massBreaking = false;

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (massBreaking) {
            return;
        }
        // Only server levels are processed, and the instanceof pattern also binds level for the
        // calls below.
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }
        Player player = event.getPlayer();
        BlockPos origin = event.getPos();
        BlockState state = event.getState();
        Block targetBlock = state.m_60734_();
        massBreakBlocks(level, player, origin, targetBlock);
    }

    @SubscribeEvent
    public static void onFillBucket(FillBucketEvent event) {
        if (!MassBreakConfig.removeFluids) {
            return;
        }
        if (massBreaking) {
            return;
        }
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }
        // The event target can be something other than a block hit, and only a block hit provides
        // a position to start from.
        if (!(event.getTarget() instanceof BlockHitResult blockHit)) {
            return;
        }
        BlockPos origin = blockHit.m_82425_();
        BlockState state = level.m_8055_(origin);
        FluidState fluidState = state.m_60819_();
        if (fluidState.m_76178_()) {
            return;
        }
        Fluid fluid = fluidState.m_76152_();
        // Any fluid other than the two compared here ends the handler.
        if (fluid != Fluids.f_76193_ && fluid != Fluids.f_76195_) {
            return;
        }
        massRemoveFluid(level, origin, fluid);
    }

    @SubscribeEvent
    public static void onEntityDeath(LivingDeathEvent event) {
        if (!MassBreakConfig.killEntities) {
            return;
        }
        if (massBreaking) {
            return;
        }
        LivingEntity dead = event.getEntity();
        if (dead instanceof Player) {
            return;
        }
        if (!(dead.m_9236_() instanceof ServerLevel level)) {
            return;
        }
        // The search area is an axis-aligned box built from the entity's box and range, not the
        // sphere used for blocks.
        AABB box = dead.m_20191_().m_82400_(MassBreakConfig.range);
        // The filter excludes the dying entity itself and any player, matching the player check
        // above, so a death never spreads to players.
        List<LivingEntity> list = level.m_6443_(LivingEntity.class, box, e -> e != dead && e.m_6084_() && e.m_6095_() == dead.m_6095_() && !(e instanceof Player));
        
        // Set before killing because each kill raises its own death event, and without the flag
        // each of those would start another sweep.
        massBreaking = true;
        try {
            int killed = 0;
            for (LivingEntity target : list) {
                if (killed >= MassBreakConfig.maxEntities) {
                    break;
                }
                // The condition is rechecked per target because the list was collected before any
                // kill, and only targets that pass it count toward maxEntities.
                if (target.m_6084_()) {
                    target.m_6074_();
                    killed++;
                }
            }
        } finally {
            massBreaking = false;
        }
    }

    /**
     * Visits every offset in the cube from -r to r on each axis and keeps only those within the
     * sphere of radius r. The origin is skipped because it is the block of the triggering event.
     * The loop conditions also test broken < max, so scanning stops once the cap is reached. For
     * example, r = 16 gives rSq = 256: the offset (10, 10, 10) has distSq 300 and is skipped,
     * while (16, 0, 0) has exactly 256 and is kept. At r = 128 the cube holds 257³ offsets, about
     * 17 million, and all of them are visited if the cap is never hit.
     */
    private static void massBreakBlocks(ServerLevel level, Player player, BlockPos origin, Block targetBlock) {
        massBreaking = true;
        try {
            Map<ItemKey, Integer> drops = new HashMap<>();
            int broken = 0;
            int r = MassBreakConfig.range;
            int max = MassBreakConfig.maxBlocks;
            int rSq = r * r;

            for (int x = -r; x <= r && broken < max; x++) {
                for (int y = -r; y <= r && broken < max; y++) {
                    for (int z = -r; z <= r && broken < max; z++) {
                        int distSq = (x * x) + (y * y) + (z * z);
                        if (distSq > rSq || (x == 0 && y == 0 && z == 0)) {
                            continue;
                        }
                        BlockPos pos = origin.m_7918_(x, y, z);
                        if (!level.m_46805_(pos)) {
                            continue;
                        }
                        BlockState state = level.m_8055_(pos);
                        if (!state.m_60713_(targetBlock)) {
                            continue;
                        }
                        BlockEntity blockEntity = level.m_7702_(pos);
                        ItemStack tool = player.m_21205_();
                        // Drops are computed from each position's state, block entity, the player
                        // and the held tool before the block is overwritten. They are summed into
                        // drops rather than spawned at each position.
                        List<ItemStack> blockDrops = Block.m_49874_(state, level, pos, blockEntity, player, tool);
                        for (ItemStack drop : blockDrops) {
                            if (drop.m_41619_()) {
                                continue;
                            }
                            // Drops that ItemKey treats as equal share one entry, so counts from
                            // many blocks add up. For example, equal drops of 1 and 3 become one
                            // entry of 4.
                            ItemKey key = new ItemKey(drop);
                            drops.put(key, drops.getOrDefault(key, 0) + drop.m_41613_());
                        }
                        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                        broken++;
                    }
                }
            }
            // Runs inside the try, so massBreaking stays set while the drops are spawned.
            spawnDrops(level, player, drops);
        } finally {
            massBreaking = false;
        }
    }

    /**
     * Uses the same sphere scan and maxBlocks cap as massBreakBlocks. It replaces only positions
     * whose fluid equals targetFluid and whose block matches one of the two Blocks fields tested
     * below. Nothing is collected or dropped.
     */
    private static void massRemoveFluid(ServerLevel level, BlockPos origin, Fluid targetFluid) {
        massBreaking = true;
        try {
            int removed = 0;
            int r = MassBreakConfig.range;
            int max = MassBreakConfig.maxBlocks;
            int rSq = r * r;

            for (int x = -r; x <= r && removed < max; x++) {
                for (int y = -r; y <= r && removed < max; y++) {
                    for (int z = -r; z <= r && removed < max; z++) {
                        int distSq = (x * x) + (y * y) + (z * z);
                        if (distSq > rSq || (x == 0 && y == 0 && z == 0)) {
                            continue;
                        }
                        BlockPos pos = origin.m_7918_(x, y, z);
                        if (!level.m_46805_(pos)) {
                            continue;
                        }
                        BlockState state = level.m_8055_(pos);
                        FluidState fluidState = state.m_60819_();
                        if (fluidState.m_76178_()) {
                            continue;
                        }
                        if (fluidState.m_76152_() != targetFluid || (!state.m_60713_(Blocks.f_49990_) && !state.m_60713_(Blocks.f_49991_))) {
                            continue;
                        }
                        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                        removed++;
                    }
                }
            }
        } finally {
            massBreaking = false;
        }
    }

    /**
     * Map key that merges drops. The constructor stores the result of m_41777_ on the drop and
     * then applies m_41764_(1) to it. equals defers to ItemStack.m_150942_, while hashCode hashes
     * only the value of m_41720_, so keys that should merge must share that value for the map to
     * find them. The stored stack later serves as the template in spawnDrops.
     */
    private static class ItemKey {
        private final ItemStack stack;

        ItemKey(ItemStack stack) {
            this.stack = stack.m_41777_();
            this.stack.m_41764_(1);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof ItemKey other) {
                return ItemStack.m_150942_(this.stack, other.stack);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return this.stack.m_41720_().hashCode();
        }
    }

    /**
     * Returns without spawning anything when drops is empty or player.m_6084_() is false.
     * Otherwise every stack is spawned at one position derived from the player's position.
     */
    private static void spawnDrops(ServerLevel level, Player player, Map<ItemKey, Integer> drops) {
        if (drops.isEmpty()) {
            return;
        }
        if (!player.m_6084_()) {
            return;
        }
        BlockPos dropPos = player.m_20183_().m_7494_();
        
        for (Map.Entry<ItemKey, Integer> entry : drops.entrySet()) {
            ItemStack template = entry.getKey().stack;
            int maxStack = template.m_41741_();
            int remaining = entry.getValue();
            
            // Each entry is split into pieces no larger than maxStack. For example, 130 items with
            // a maxStack of 64 spawn as 64, 64 and 2, and remaining reaches 0.
            while (remaining > 0) {
                int count = Math.min(remaining, maxStack);
                ItemStack stack = template.m_41777_();
                stack.m_41764_(count);
                Block.m_49840_(level, dropPos, stack);
                remaining -= count;
            }
        }
    }
}
