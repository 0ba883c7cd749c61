package com.lorradex.function;

import java.util.function.Function;
import java.util.function.Supplier;

/** Hands a getter to the plug-in host as a Function it applies to read the current value. */
public final class SupplierAdapter implements Function<Object, Object> {
    private final Supplier<?> supplier;

    private SupplierAdapter(Supplier<?> supplier) {
        this.supplier = supplier;
    }

    /**
     * Each apply calls the supplier anew, so the host always reads the current value. The argument
     * to apply is ignored.
     */
    public static Object wrap(Supplier<?> supplier) {
        return new SupplierAdapter(supplier);
    }

    @Override
    public Object apply(Object ignored) {
        return supplier.get();
    }
}
