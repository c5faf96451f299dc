// Stand-in for Minecraft's Player, empty-handed.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;

public class Player extends LivingEntity {
    public Player(EntityType type, net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos) { super(type, level, pos); }
    public ItemStack m_21205_() { return new ItemStack(null, 0); }
}
