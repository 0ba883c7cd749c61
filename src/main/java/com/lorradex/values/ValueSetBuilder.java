/*
 * Builds value sets for the plug-in protocol. put stores keyed values in a SparseArray, and build
 * wraps that same array, without copying it, in a set. The set's typed getters answer with a
 * default for entries that are missing or of the wrong type.
 */
package com.lorradex.values;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

/** Builds the plug-in protocol's value sets: keyed values over a SparseArray. */
public final class ValueSetBuilder {
    private final SparseArray<Object> values;

    private ValueSetBuilder(SparseArray<Object> values) {
        this.values = values;
    }

    public static ValueSetBuilder create() {
        return new ValueSetBuilder(new SparseArray<>());
    }

    /**
     * Wraps the caller's array itself, so later puts change that array; null starts an empty one.
     */
    public static ValueSetBuilder of(SparseArray<Object> values) {
        return new ValueSetBuilder(values == null ? new SparseArray<>() : values);
    }

    public static ValueSetBuilder copyOf(PluginValueSet set) {
        // Clones the set's array, so puts made here leave the source set unchanged.
        return new ValueSetBuilder(set == null ? new SparseArray<>() : set.sparseArray().clone());
    }

    public ValueSetBuilder put(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public PluginValueSet build() {
        return new Values(values);
    }

    private static final class Values implements PluginValueSet {
        private final SparseArray<Object> values;

        Values(SparseArray<Object> values) {
            this.values = values;
        }

        @Override
        public SparseArray<Object> sparseArray() {
            return values;
        }

        @Override
        public int intValue(int key) {
            Object value = values.get(key);
            // A stored Long 5 gives 5; a missing key or a String "5" gives 0.
            return value instanceof Number ? ((Number) value).intValue() : 0;
        }

        @Override
        public boolean booleanValue(int key) {
            Object value = values.get(key);
            return value instanceof Boolean && (Boolean) value;
        }

        @Override
        public <T> T objectValue(int key, Class<T> type) {
            Object value = values.get(key);
            // Null unless the stored value is an instance of type.
            return type.isInstance(value) ? type.cast(value) : null;
        }
    }
}
