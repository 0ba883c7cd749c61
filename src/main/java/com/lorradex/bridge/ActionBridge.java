/*
 * Turns an incoming SparseArray call into a PluginValueSet and dispatches on the integer at key
 * -99999987. Code 270007 runs the subclass's performAction. Code -99999986 returns this class's
 * value set as a SparseArray. Every other code goes to BaseBridge.handleCall. The value set is
 * built from the base set once and then cached in actionValues.
 */
package com.lorradex.bridge;

import android.util.SparseArray;

import com.lorradex.meta.ClassTag;
import com.lorradex.values.ValueSetBuilder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

@ClassTag(ids = {0, 1, 153, 44})
public abstract class ActionBridge
        extends BaseBridge {


    public PluginValueSet actionValues;

    public ActionBridge() {
        super();
    }

    @Override
    public Object handleCall(SparseArray<Object> params) {
        if (params == null) {
            return null;
        }

        PluginValueSet values = ValueSetBuilder.of(params).build();
        int method = values.intValue(-99999987);
        // The Class value at -99999985 is read and discarded; only the method code chooses the
        // branch.
        values.objectValue(-99999985, Class.class);
        switch (method) {
            case -99999986:
                // getValueSet is overridden below, so this returns the cached set built by
                // buildActionValueSet, not the bare base set.
                return getValueSet().sparseArray();

            case 270007:
                performAction();
                return null;

            default:
                return super.handleCall(params);
        }
    }

    private PluginValueSet buildActionValueSet() {
        ValueSetBuilder builder = ValueSetBuilder.copyOf(super.getValueSet());

        return builder.build();
    }




    public abstract void performAction();

    @Override
    public PluginValueSet getValueSet() {
        if(this.actionValues != null){
            return this.actionValues;
        }
        // The set is built on the first request and stored, so every later call returns the same
        // instance.
        return this.actionValues= buildActionValueSet();
    }

    @Override
    public Object apply(Object params) {
        // The unchecked cast throws ClassCastException for a non-null argument that is not a
        // SparseArray; a null argument reaches handleCall and yields null.
        return handleCall((SparseArray<Object>) params);
    }


}
