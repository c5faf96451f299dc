/*
 * Exercises the mod end to end. load() runs ModLoader once with a config file setting range 7 and
 * removeFluids false. JUnit gives every test a fresh instance and level, and world() resets the
 * static settings. Tests post break, bucket and death events on the static Forge bus, or drive the
 * settings screen, then check counts, drops, who is alive and the saved file.
 */
package com.example.massbreak;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.FillBucketEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.*;
import org.junit.jupiter.api.*;

class MassBreakTest {
    static Path file;
    static String loaded;
    final ServerLevel level = new ServerLevel();
    final Block stone = new Block(new Item("stone", 16), null);
    final Block kelp = new Block(new Item("kelp", 64), Fluids.f_76193_);
    final Block water = Blocks.f_49990_;
    final Block lava = Blocks.f_49991_;
    final EntityType zombie = new EntityType();
    /**
     * The player has the zombie type and stands 2 blocks from the first zombie.
     */
    final Player player = new Player(this.zombie, this.level, new BlockPos(0, 1, 0));
    final Minecraft minecraft = new Minecraft();

    @BeforeAll
    static void load() throws Exception {
        Path gameDir = Files.createTempDirectory("game");
        file = Files.createDirectories(gameDir.resolve("config")).resolve("massbreak-common.toml");
        Files.writeString(file, "[massbreak]\nrange = 7\nremoveFluids = false");
        ModLoader.load(gameDir);
        // Captured here because world() overwrites the static settings before each test.
        loaded = MassBreakConfig.range + " " + MassBreakConfig.maxBlocks + " " + MassBreakConfig.removeFluids;
    }

    // Stone: x, y -2..2, (0, 3), (3, 3); kelp (0, -3); y 10: water, lava, kelp, water, water; water (13, 13); mobs z 2..5, 7.
    @BeforeEach
    void world() {
        // Range 3, block limit 1000, both switches on, entity limit 1000.
        MassBreakConfig.save(3, 1000, true, true, 1000);
        for (int i = 0; i < 25; i++) {
            put(this.stone, i % 5 - 2, i / 5 - 2);
        }
        put(this.stone, 0, 3);
        put(this.stone, 3, 3);
        put(this.kelp, 0, -3);
        put(this.water, 13, 13);
        for (int i = 0; i < 5; i++) {
            put(i == 1 ? this.lava : i == 2 ? this.kelp : this.water, 10 + i, 10);
        }
        for (int z : new int[] {2, 3, 4, 5, 7}) {
            // Mobs join level.entities after the player, so indices 1 to 5 are z 2, 3, 4, 5 and 7;
            // the mob at z 3 has its own type.
            new LivingEntity(z == 3 ? new EntityType() : this.zombie, this.level, new BlockPos(0, 1, z));
        }
    }

    void put(Block block, int x, int y) {
        this.level.m_7731_(new BlockPos(x, y, 0), block.m_49966_(), 3);
    }

    String left() {
        // Counts stone, kelp, water and lava states; the untouched world gives [27, 2, 4, 1].
        return List.of(this.stone, this.kelp, this.water, this.lava).stream().map(block -> this.level.blocks.values().stream().filter(state -> state.m_60713_(block)).count()).toList().toString();
    }

    void breakOrigin() {
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(this.level, new BlockPos(0, 0, 0), this.stone.m_49966_(), this.player));
    }

    void bucket(int x) {
        MinecraftForge.EVENT_BUS.post(new FillBucketEvent(this.level, new BlockHitResult(new BlockPos(x, 10, 0))));
    }

    String killFirstZombie() {
        this.level.entities.get(1).m_6074_();
        return this.level.entities.stream().map(LivingEntity::m_6084_).toList().toString();
    }

    List<Object> screen(String... typed) {
        var factory = (ConfigScreenFactory) ModLoadingContext.get().extensionPoints.get(ConfigScreenFactory.class).get();
        this.minecraft.m_91152_(factory.screenFunction().apply(this.minecraft, null));
        List<Object> widgets = this.minecraft.f_91080_.m_6702_();
        for (int i = 0; i < typed.length; i++) {
            ((EditBox) widgets.get(i == 2 ? 3 : i)).m_94144_(typed[i]);
        }
        return widgets;
    }

    @Test
    void breakTakesItsTypeInTheSphere() {
        breakOrigin();
        // 25 of the 26 stones within 3 go, matching drops of 16 + 9; (3, 3), about 4.24 away,
        // stays, and so do the kelp.
        assertEquals("[2, 2, 4, 1]", left());
        assertEquals("[BlockPos[x=0, y=2, z=0]=16 stone, BlockPos[x=0, y=2, z=0]=9 stone]", this.level.drops.toString());
    }

    @Test
    void bucketRemovesWaterInRange() {
        bucket(10);
        // Water drops from 4 to 3, while the water-holding kelp and the lava stay.
        assertEquals("[27, 2, 3, 1]", left());
    }

    @Test
    void deathKillsItsTypeInRange() {
        // The zombie at z 2 dies, and so do z 4 and z 5 within 3; the player, the other type at z
        // 3, and z 7, 5 away, live.
        assertEquals("[true, false, true, false, false, true]", killFirstZombie());
    }

    @Test
    void settingsLoadAndSaveFromScreen() throws Exception {
        assertEquals("7 5000 false", loaded);
        // Expected: 'many' keeps range 3, 0 saves as 1 and 999999 as 100000; button 2 turns
        // killEntities off, and button 5 saves and closes.
        List<Object> widgets = screen("many", "0", "999999");
        ((Button) widgets.get(2)).m_5691_();
        ((Button) widgets.get(5)).m_5691_();
        assertNull(this.minecraft.f_91080_);
        String saved = Files.readString(file);
        assertTrue(saved.matches("(?s).*range = 3.*maxBlocks = 1\\n.*maxEntities = 100000.*killEntities = false.*"), saved);
        ((Button) screen("9").get(6)).m_5691_();
        // Button 6 closes without saving, so the typed 9 never reaches range.
        assertNull(this.minecraft.f_91080_);
        assertEquals(3, MassBreakConfig.range);
    }

    @Test
    void limitsStopTheCount() {
        MassBreakConfig.save(3, 5, true, true, 1);
        breakOrigin();
        // The block limit of 5 takes 27 stones to 22; the entity limit of 1 spares z 5.
        assertEquals("[22, 2, 4, 1]", left());
        assertEquals("[true, false, true, false, true, true]", killFirstZombie());
    }

    @Test
    void playerDeathSwitchesOffOrDryBucketDoNothing() {
        this.player.m_6074_();
        assertTrue(this.level.entities.get(1).m_6084_());
        bucket(15);
        // With both switches off, the bucket at (10, 10) and the kill at z 2 change nothing else.
        MassBreakConfig.save(3, 1000, false, false, 1000);
        bucket(10);
        assertEquals("[27, 2, 4, 1]", left());
        assertEquals("[false, false, true, true, true, true]", killFirstZombie());
    }
}
