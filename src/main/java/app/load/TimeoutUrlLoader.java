/*
 * Glide loader that accepts any GlideUrl and builds an HttpUrlFetcher for it. When a model cache
 * is present, it swaps in an equal url already cached. The timeout comes from the TIMEOUT option
 * of each request.
 */
package app.load;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;

public final class TimeoutUrlLoader implements ModelLoader {
    public final ModelCache value;
    /**
     * Options match by this key string, so it must stay unchanged. Requests that do not set it get
     * 2500.
     */
    public static final Option TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    public TimeoutUrlLoader(ModelCache modelCache) {
        this.value = modelCache;
    }

    @Override
    public final boolean handles(Object model) {
        return true;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        GlideUrl url = (GlideUrl) model;
        ModelCache modelCache = this.value;
        if (modelCache != null) {
            // The key is the url at size 0x0, so one entry serves every requested size.
            GlideUrl cachedUrl = (GlideUrl) modelCache.get(url, 0, 0);
            // On a miss the url stores itself, so later equal urls reuse this first instance.
            if (cachedUrl == null) {
                modelCache.put(url, 0, 0, url);
            } else {
                url = cachedUrl;
            }
        }
        // get falls back to the 2500 default when unset, so the unboxing never meets null.
        int intValue = (Integer) options.get(TIMEOUT);
        return new LoadData(url, new HttpUrlFetcher(url, intValue));
    }
}
