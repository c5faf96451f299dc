/*
 * Declares Forge config entries for the block range, block cap, fluid removal, entity killing and
 * entity cap, and mirrors them into plain static fields that the rest of the mod reads. The spec
 * is built once in the static initializer. onConfigLoaded copies the stored values into the fields
 * when this spec loads. save writes clamped values back to both the fields and the spec. Until
 * loading happens, the fields hold the same defaults the spec declares.
 */
package com.example.massbreak;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = "massbreak", bus = Mod.EventBusSubscriber.Bus.MOD)
public class MassBreakConfig {
    public static final ForgeConfigSpec SPEC;

    private static final ForgeConfigSpec.IntValue RANGE_VALUE;
    private static final ForgeConfigSpec.IntValue MAX_BLOCKS_VALUE;
    private static final ForgeConfigSpec.BooleanValue REMOVE_FLUIDS_VALUE;

    private static final ForgeConfigSpec.BooleanValue KILL_ENTITIES_VALUE;
    private static final ForgeConfigSpec.IntValue MAX_ENTITIES_VALUE;

    public static int range = 16;
    public static int maxBlocks = 5000;
    public static boolean removeFluids = true;
    public static boolean killEntities = true;
    public static int maxEntities = 10000;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        builder.push("massbreak");
        RANGE_VALUE = builder.comment("Radius around the broken block.")
            .defineInRange("range", 16, 1, 128);
        MAX_BLOCKS_VALUE = builder.comment("Maximum extra blocks broken from one activation.")
            .defineInRange("maxBlocks", 5000, 1, 100000);
        REMOVE_FLUIDS_VALUE = builder.comment("Remove nearby water and lava when a bucket is used.")
            .define("removeFluids", true);
        builder.pop();

        builder.push("entities");
        KILL_ENTITIES_VALUE = builder.comment("Kill nearby entities of the same type when one dies.")
            .define("killEntities", true);
        MAX_ENTITIES_VALUE = builder.comment("Maximum additional entities killed from one death.")
            .defineInRange("maxEntities", 10000, 1, 100000);
        builder.pop();

        SPEC = builder.build();
    }

    @SubscribeEvent
    public static void onConfigLoaded(ModConfigEvent.Loading event) {
        // Loading events can carry a different spec, so this identity check keeps another config's
        // load from overwriting these fields.
        if (event.getConfig().getSpec() != SPEC) {
            return;
        }
        range = RANGE_VALUE.get();
        maxBlocks = MAX_BLOCKS_VALUE.get();
        removeFluids = REMOVE_FLUIDS_VALUE.get();
        killEntities = KILL_ENTITIES_VALUE.get();
        maxEntities = MAX_ENTITIES_VALUE.get();
    }

    /**
     * Clamps each number to the bounds the spec declares before setting it. For example, a range
     * of 200 from the screen is stored as 128, and 0 becomes 1. The booleans are copied as given,
     * and SPEC.save then writes the updated values to the config file.
     */
    public static void save(int newRange, int newMaxBlocks, boolean newRemoveFluids, boolean newKillEntities, int newMaxEntities) {
        range = Math.max(1, Math.min(128, newRange));
        maxBlocks = Math.max(1, Math.min(100000, newMaxBlocks));
        maxEntities = Math.max(1, Math.min(100000, newMaxEntities));
        removeFluids = newRemoveFluids;
        killEntities = newKillEntities;
        RANGE_VALUE.set(range);
        MAX_BLOCKS_VALUE.set(maxBlocks);
        REMOVE_FLUIDS_VALUE.set(removeFluids);
        KILL_ENTITIES_VALUE.set(killEntities);
        MAX_ENTITIES_VALUE.set(maxEntities);
        SPEC.save();
    }
}
