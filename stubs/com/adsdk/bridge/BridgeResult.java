// Stand-in for a renamed part of the Pangle/CSJ ad SDK (com.adsdk, an ad service, not rebuilt): a call into a plug-in bridge: it asks the bridge for its value set (call id -99999986) and
// reads the answer.
package com.adsdk.bridge;

import android.util.SparseArray;

import java.util.function.Function;

public final class BridgeResult {
    private final SparseArray<Object> values;

    private BridgeResult(SparseArray<Object> values) {
        this.values = values == null ? new SparseArray<>() : values;
    }

    @SuppressWarnings("unchecked")
    public static BridgeResult call(Function<SparseArray<Object>, Object> bridge) {
        SparseArray<Object> request = new SparseArray<>();
        request.put(-99999987, -99999986);
        Object answer = bridge.apply(request);
        return new BridgeResult(answer instanceof SparseArray ? (SparseArray<Object>) answer : null);
    }

    public boolean booleanValue(int key) {
        Object value = values.get(key);
        return value instanceof Boolean && (Boolean) value;
    }
}
