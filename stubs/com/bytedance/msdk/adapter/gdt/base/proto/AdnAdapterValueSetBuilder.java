// Stand-in for the GroMore mediation SDK's value-set conversion (an ad service, not rebuilt).
package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

public final class AdnAdapterValueSetBuilder {
    private AdnAdapterValueSetBuilder() {
    }

    public static SparseArray<Object> converToSparseArray(ValueSet values) {
        return values == null ? new SparseArray<>() : values.sparseArray();
    }
}
