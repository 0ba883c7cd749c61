package app.load;

import android.content.Context;

import com.google.zxing.oned.rss.expanded.decoders.MediaStoreUriLoaderFactory;

/**
 * Only forwards the context and data class to MediaStoreUriLoaderFactory and adds no behavior.
 */
public final class ContextBridge extends MediaStoreUriLoaderFactory {
    public ContextBridge(Context context, Class dataClass) {
        super(context, dataClass);
    }
}
