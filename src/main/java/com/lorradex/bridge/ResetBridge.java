/*
 * Extends BaseBridge. Code 270007 calls reset, -99999986 returns this class's cached value set,
 * and every other code is delegated to BaseBridge.handleCall. The value set copies the base set
 * with no added entries; it is built on first use and kept in resetValues.
 */
package com.lorradex.bridge;

import android.util.SparseArray;

import com.lorradex.meta.ClassTag;
import com.lorradex.values.ValueSetBuilder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

@ClassTag(ids = {0, 1, 153, 14})
public abstract class ResetBridge
        extends BaseBridge {


    public PluginValueSet resetValues;

    public ResetBridge() {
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

            // 270007 is the same code ActionBridge and ReleaseBridge handle; here it maps to
            // reset.
            case 270007:
                reset();
                return null;

            default:
                return super.handleCall(params);
        }
    }

    private PluginValueSet buildResetValueSet() {
        ValueSetBuilder builder = ValueSetBuilder.copyOf(super.getValueSet());

        return builder.build();
    }


    public abstract void reset();

    @Override
    public PluginValueSet getValueSet() {
        if(this.resetValues != null){
            return this.resetValues;
        }
        // The set is built lazily and reused, so buildResetValueSet runs at most once per
        // instance.
        return this.resetValues= buildResetValueSet();
    }

    @Override
    public Object apply(Object params) {
        // A non-SparseArray argument fails the cast with ClassCastException; null returns null.
        return handleCall((SparseArray<Object>) params);
    }


}
