package com.lorradex.callback;

import java.util.function.Function;

/** A callback the plug-in host hands a bridge: the bridge answers through the host's function. */
public final class FunctionCallback {
    public final Function function;

    /**
     * Stores the host's function as given; null is not rejected here.
     */
    public FunctionCallback(Function function) {
        this.function = function;
    }
}
