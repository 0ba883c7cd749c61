package com.bumptech.glide.load.engine;

import com.bumptech.glide.load.Key;

/**
 * Glide's EngineResource under the name GoodsDaoImpl's active-resources role uses; the engine hears
 * of its release.
 */
public final class y_2<Z> extends EngineResource<Z> {
    public y_2(Resource<Z> resource, boolean isMemoryCacheable, boolean isRecyclable, Key key, Engine listener) {
        super(resource, isMemoryCacheable, isRecyclable, key, listener);
    }
}
