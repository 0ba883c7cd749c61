/*
 * Extends BaseBridge with media control. handleCall reads the method code at -99999987 and routes
 * 270009 to setEnabled, 270010 to setCallback, 271048 to start and 271049 to stop. Code -99999986
 * returns the extended value set, and any other code goes to BaseBridge.handleCall. The extended
 * set copies the base set and adds suppliers under 270008 and 270011, which call isEnabled and
 * isMuted. getValueSet is not overridden here, so BaseBridge.getValueSet still returns only the
 * base set.
 */
package com.lorradex.bridge;

import android.util.SparseArray;

import com.lorradex.callback.FunctionCallback;
import com.lorradex.function.SupplierAdapter;
import com.lorradex.meta.ClassTag;
import com.lorradex.values.ValueSetBuilder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.function.Function;
import java.util.function.Supplier;

@ClassTag(ids = {0, 1, 153, 124})
public abstract class MediaControlBridge
        extends BaseBridge {


    public PluginValueSet mediaValues;

    // Keys 270008 and 270011 label entries in the exposed set, while 270010 and 270009 are method
    // codes matched in handleCall.
    public static final int MEDIA_ENABLE_KEY = 270008;
    public static final int MEDIA_MUTE_KEY = 270011;
    public static final int MEDIA_CALLBACK_KEY = 270010;
    public static final int MEDIA_ENABLED_FLAG = 270009;

    // These are method codes for start and stop, compared against the integer at -99999987.
    public static final int MEDIA_START = 271048;
    public static final int MEDIA_STOP  = 271049;


    public MediaControlBridge() {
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
            case MEDIA_ENABLED_FLAG:
                // The flag comes from key 0 of the same value set that carried the method code.
                setEnabled(values.booleanValue(0));
                return null;
            case MEDIA_CALLBACK_KEY:
                // The Function at key 0 is wrapped in a FunctionCallback before it reaches the
                // subclass.
                setCallback(new FunctionCallback(
                        values.objectValue(0, Function.class)));
                return null;

            case MEDIA_START:
                start();
                return null;
            case MEDIA_STOP:
                stop();
                return null;
            
            case -99999986:
                // 首次请求时构建并缓存值集
                if (this.mediaValues == null) {
                    // This is built here, not through getValueSet, and cached in mediaValues so
                    // the copy and the suppliers are made only once.
                    this.mediaValues = buildMediaValueSet();
                }
                return this.mediaValues.sparseArray();

            default:
                return super.handleCall(params);
        }
    }

    private PluginValueSet buildMediaValueSet() {
        // super.getValueSet() yields BaseBridge's cached base set, which is the starting point for
        // the two media entries.
        ValueSetBuilder builder = ValueSetBuilder.copyOf(super.getValueSet());
        builder.put(MEDIA_ENABLE_KEY,
                SupplierAdapter.wrap(
                        new Supplier<Boolean>() {
                            @Override
                            public Boolean get() {
                                return isEnabled();
                            }})
        );


        builder.put(MEDIA_MUTE_KEY,
                SupplierAdapter.wrap(
                        new Supplier<Boolean>() {
                            @Override
                            public Boolean get() {
                                return isMuted();
                            }})

        );

        return builder.build();
    }



    public abstract boolean isEnabled();

    public abstract void setEnabled(boolean enable);

    public abstract boolean isMuted();

    public abstract void setCallback(FunctionCallback callback);

    public abstract void start();

    public abstract void stop();

    @Override
    public Object apply(Object params) {
        // A non-SparseArray argument fails the cast with ClassCastException; null returns null.
        return handleCall((SparseArray<Object>) params);
    }
}
