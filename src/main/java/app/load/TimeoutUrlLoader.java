package app.load;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import util.LruCache;

import java.util.ArrayDeque;

import cache.ModelCache;
import model.GlideUrl;
import model.LoadData;
import model.ModelKey;
import model.ModelLruCache;

/**
 * Loads any model over HTTP as a GlideUrl. When a cache is given, an equal url already in the
 * cache is reused in place of the new one.
 */
public final class TimeoutUrlLoader implements ModelLoader {
    public final ModelCache value;
    public static final Option TIMEOUT = Option.a(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    public TimeoutUrlLoader(ModelCache modelCache) {
        this.value = modelCache;
    }

    @Override
    public final boolean handles(Object model) {
        // Accepts every model, but buildLoadData casts to GlideUrl, so any other model type throws
        // ClassCastException.
        return true;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        GlideUrl url = (GlideUrl) model;
        ModelCache modelCache = this.value;
        // A null cache skips the reuse step and uses the url as given.
        if (modelCache != null) {
            ModelKey url2 = ModelKey.get(url);
            LruCache cache = (ModelLruCache) modelCache.cache;
            Object cachedValue = cache.get(url2);
            // the lookup key goes back to the shared pool once used
            ArrayDeque arrayDeque = ModelKey.KEY_QUEUE;
            synchronized (arrayDeque) {
                arrayDeque.offer(url2);
            }
            GlideUrl cachedUrl = (GlideUrl) cachedValue;
            if (cachedUrl == null) {
                // A fresh key is needed because url2 has already gone back to the shared pool and
                // may be reused elsewhere.
                cache.put(ModelKey.get(url), url);
            } else {
                url = cachedUrl;
            }
        }
        int intValue = (Integer) options.get(TIMEOUT);
        return new LoadData(url, new HttpUrlFetcher(url, intValue));
    }
}
