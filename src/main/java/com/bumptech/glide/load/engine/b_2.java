package com.bumptech.glide.load.engine;

import com.bumptech.glide.load.Key;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Weak reference to an active resource (Glide's ActiveResources role in GoodsDaoImpl): its key,
 * whether it may go back to the memory cache, and then the resource it wraps.
 */
public final class b_2 extends WeakReference<EngineResource<?>> {
    public final Key a;
    public final boolean b;
    public Resource<?> c;

    public b_2(Key key, y_2<?> referent, ReferenceQueue queue) {
        super(referent, queue);
        this.a = key;
        this.b = referent.isMemoryCacheable();
        this.c = this.b ? referent.getResource() : null;
    }
}
