package app.load;

import android.content.Context;

import com.google.zxing.oned.rss.expanded.decoders.f_2;

/**
 * Only forwards the context and data class to f_2 and adds no behavior.
 */
public final class ContextBridge extends f_2 {
    public ContextBridge(Context context, Class dataClass) {
        super(context, dataClass);
    }
}
