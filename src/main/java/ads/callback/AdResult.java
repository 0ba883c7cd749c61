package ads.callback;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.function.Function;

/** A received banner handed to the mediation layer, which sets eventCallback for its events. */
public final class AdResult {
    public final int type;
    /**
     * Both stay null until set after construction; type never changes.
     */
    public UnifiedBannerView bannerView;
    public Function<SparseArray<Object>, Object> eventCallback;

    public AdResult(int type) {
        this.type = type;
    }
}
