// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class LivingEntity {
    private final EntityType type;
    private final Level level;
    private final BlockPos pos;
    private boolean alive = true;

    /**
     * Joins the level's list on construction; in the game an entity must be added to its level.
     */
    public LivingEntity(EntityType type, Level level, BlockPos pos) { this.type = type; this.level = level; this.pos = pos; level.entities.add(this); }
    public Level m_9236_() { return this.level; }
    public AABB m_20191_() { BlockPos p = this.pos; return new AABB(p.x(), p.y(), p.z(), p.x() + 1, p.y() + 1, p.z() + 1); }
    public BlockPos m_20183_() { return this.pos; }
    public EntityType m_6095_() { return this.type; }
    public boolean m_6084_() { return this.alive; }
    public void m_6074_() { this.alive = false; MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this)); }
}
