// Stand-in for Forge's ForgeConfigSpec, kept in a NightConfig file.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

public class ForgeConfigSpec {
    private CommentedFileConfig config;

    public void acceptConfig(CommentedFileConfig config) { this.config = config; }
    public void save() { this.config.save(); }

    public static class ConfigValue<T> {
        ForgeConfigSpec spec;
        String path;
        T defaultValue;

        public T get() { return this.spec.config.getOrElse(this.path, this.defaultValue); }
        public void set(T value) { this.spec.config.set(this.path, value); }
    }
    public static class IntValue extends ConfigValue<Integer> {}
    public static class BooleanValue extends ConfigValue<Boolean> {}

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private String prefix = "";

        public Builder push(String name) { this.prefix += name + "."; return this; }
        public Builder pop() { this.prefix = this.prefix.replaceAll("[^.]+\\.$", ""); return this; }
        /**
         * Comment dropped; Forge writes it into the file.
         */
        public Builder comment(String comment) { return this; }
        /**
         * Min and max ignored; Forge resets out-of-range values to the default on load.
         */
        public IntValue defineInRange(String name, int defaultValue, int min, int max) { return define(new IntValue(), name, defaultValue); }
        public BooleanValue define(String name, boolean defaultValue) { return define(new BooleanValue(), name, defaultValue); }
        public ForgeConfigSpec build() { return this.spec; }
        private <T, V extends ConfigValue<T>> V define(V value, String name, T defaultValue) {
            value.spec = this.spec; value.path = this.prefix + name; value.defaultValue = defaultValue;
            return value;
        }
    }
}
