// Stand-in for Forge 1.20.1's net.minecraftforge.common.ForgeConfigSpec: values hold their defaults until a config file is
// accepted (corrected as Forge corrects it); `set` changes them.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = Collections.unmodifiableList(values);
    }

    // a loaded config file: each value is found by its path and corrected (a missing one or one of the wrong type keeps its default)
    public void acceptConfig(CommentedConfig data) {
        for (ConfigValue<?> value : values) value.accept(data.get(value.getPath()));
    }

    // host: every value in the order it was defined
    public List<ConfigValue<?>> values() {
        return values;
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        // the comment goes to the config file, which the stand-in does not write
        public Builder comment(String comment) {
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }

        private List<String> path(String name) {
            List<String> p = new ArrayList<>(path);
            p.add(name);
            return List.copyOf(p);
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(path(name), defaultValue));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(path(name), checked(defaultValue, min, max), min, max));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(path(name), checked(defaultValue, min, max), min, max));
        }

        private static <N extends Comparable<N>> N checked(N value, N min, N max) {
            if (value.compareTo(min) < 0 || value.compareTo(max) > 0) throw new IllegalArgumentException("Default value does not pass validation");
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(new ArrayList<>(values));
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        // min and max are null for a value without a range
        private final T defaultValue, min, max;
        private T value;

        ConfigValue(List<String> path, T defaultValue, T min, T max) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
            this.value = defaultValue;
        }

        public List<String> getPath() {
            return path;
        }

        public T getDefault() {
            return defaultValue;
        }

        @Override
        public T get() {
            return value;
        }

        public void set(T value) {
            // Forge's throws before a config is loaded and writes into it.
            this.value = value;
        }

        // a value of the wrong type keeps the default; one out of range is clamped into it
        @SuppressWarnings("unchecked")
        void accept(Object raw) {
            if (!defaultValue.getClass().isInstance(raw)) value = defaultValue;
            else if (min != null && ((Comparable<T>) raw).compareTo(min) < 0) value = min;
            else if (max != null && ((Comparable<T>) raw).compareTo(max) > 0) value = max;
            else value = (T) raw;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue) {
            super(path, defaultValue, null, null);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int defaultValue, int min, int max) {
            super(path, defaultValue, min, max);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double defaultValue, double min, double max) {
            super(path, defaultValue, min, max);
        }
    }
}
