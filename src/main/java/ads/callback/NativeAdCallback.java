package ads.callback;

import android.util.SparseArray;

import java.util.function.Function;

/** Passes a native ad's events to the mediation layer's listener until the ad is released. */
public final class NativeAdCallback implements Function<SparseArray<Object>, Object> {
    public final NativeAdHolder holder;

    public NativeAdCallback(NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object apply(SparseArray<Object> values) {
        // Once released is set, events are dropped and null is returned, whatever the listener
        // would answer.
        if (holder.released || holder.eventListener == null) {
            return null;
        }
        return holder.eventListener.apply(values);
    }
}
