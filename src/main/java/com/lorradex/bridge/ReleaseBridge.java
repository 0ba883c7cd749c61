/*
 * Extends BaseBridge. Code 270007 calls release, -99999986 returns this class's cached value set,
 * and every other code is delegated to BaseBridge.handleCall. The value set copies the base set
 * with no added entries; it is built on first use and kept in releaseValues.
 */
package com.lorradex.bridge;

import android.util.SparseArray;

import com.lorradex.meta.ClassTag;
import com.lorradex.values.ValueSetBuilder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

@ClassTag(ids = {0, 1, 153, 75})
public abstract class ReleaseBridge
        extends BaseBridge {


    public PluginValueSet releaseValues;

    public ReleaseBridge() {
        super();
    }

    @Override
    public Object handleCall(SparseArray<Object> params) {
        if (params == null) {
            return null;
        }

        PluginValueSet values = ValueSetBuilder.of(params).build();
        int method = values.intValue(-99999987);
        values.objectValue(-99999985, Class.class);
        switch (method) {
            case -99999986:
                return getValueSet().sparseArray();

            // 270007 is also handled by ActionBridge and ResetBridge, so which action runs depends
            // on the concrete bridge receiving the call.
            case 270007:
                release();
                return null;

            default:
                return super.handleCall(params);
        }
    }

    private PluginValueSet buildReleaseValueSet() {
        ValueSetBuilder builder = ValueSetBuilder.copyOf(super.getValueSet());

        return builder.build();
    }


    public abstract void release();

    @Override
    public PluginValueSet getValueSet() {
        if(this.releaseValues != null){
            return this.releaseValues;
        }
        // The set is built lazily and reused, so buildReleaseValueSet runs at most once per
        // instance.
        return this.releaseValues= buildReleaseValueSet();
    }

    @Override
    public Object apply(Object params) {
        // A non-SparseArray argument fails the cast with ClassCastException; null returns null.
        return handleCall((SparseArray<Object>) params);
    }


}
