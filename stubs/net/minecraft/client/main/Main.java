// Stand-in for the game's launcher: the example.
package net.minecraft.client.main;

import java.nio.file.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.FillBucketEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.*;

public class Main {
    /**
     * Runs a demo instead of the game: it builds blocks and mobs, posts a break, a bucket fill and
     * a death, then fills and saves the settings screen and prints the results.
     */
    public static void main(String[] args) throws Exception {
        ModLoader.load(Path.of("run"));
        ServerLevel level = new ServerLevel();
        Block[] blocks = {new Block(new Item("cobblestone", 64), null), new Block(new Item("dirt", 64), null), Blocks.f_49990_, Blocks.f_49991_};
        EntityType[] mobs = {new EntityType(), new EntityType()};
        Player player = new Player(new EntityType(), level, new BlockPos(0, 3, 0));
        for (int i = 0; i < 243; i++) {
            BlockPos pos = new BlockPos(i % 9 - 4, i / 81, i / 9 % 9 - 4);
            level.m_7731_(pos, blocks[i % 2].m_49966_(), 3);
            level.m_7731_(pos.m_7918_(14, 0, 0), blocks[pos.x() < 2 ? 2 : 3].m_49966_(), 3);
            if (i < 8) {
                new LivingEntity(mobs[i < 2 ? 1 : 0], level, new BlockPos(i * 2, 3, 6));
            }
        }
        BlockPos origin = new BlockPos(0, 2, 0);
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, origin, level.m_8055_(origin), player));
        // The origin is overwritten by hand after the event, as the game does on a break.
        level.m_7731_(origin, Blocks.f_50016_.m_49966_(), 3);
        MinecraftForge.EVENT_BUS.post(new FillBucketEvent(level, new BlockHitResult(new BlockPos(12, 1, 0))));
        level.entities.get(3).m_6074_();
        System.out.println("Drops: " + level.drops + "\nLeft of 122 cobblestone, 121 dirt, 162 water, 81 lava: "
            + java.util.Arrays.stream(blocks).map(b -> level.blocks.values().stream().filter(s -> s.m_60713_(b)).count()).toList()
            + "\nAlive of the player, 2 skeletons, 6 zombies: " + level.entities.stream().map(LivingEntity::m_6084_).toList());

        Minecraft minecraft = new Minecraft();
        minecraft.m_91152_(((ConfigScreenFactory) ModLoadingContext.get().extensionPoints.get(ConfigScreenFactory.class).get()).screenFunction().apply(minecraft, null));
        var widgets = minecraft.f_91080_.m_6702_();
        GuiGraphics graphics = new GuiGraphics();
        minecraft.f_91080_.m_88315_(graphics, 0, 0, 0);
        ((EditBox) widgets.get(0)).m_94144_("3");
        ((EditBox) widgets.get(1)).m_94144_("100");
        ((EditBox) widgets.get(3)).m_94144_("2");
        ((Button) widgets.get(2)).m_5691_();
        ((Button) widgets.get(5)).m_5691_();
        System.out.println("Screen: " + graphics.lines + "\nTyped 3, 100, 2, pressed Kill Entities, Save:\n" + Files.readString(Path.of("run/config/massbreak-common.toml")));
    }
}
