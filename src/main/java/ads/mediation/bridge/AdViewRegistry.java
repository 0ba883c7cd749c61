package ads.mediation.bridge;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.HashMap;

/** The native express views handed out as GdtNativeAd, shared by the adapter. */
public final class AdViewRegistry {
    /**
     * One map for the whole process; entries stay until removed.
     */
    public static HashMap<NativeExpressADView, GdtNativeAd> viewMap = new HashMap<>();

    private AdViewRegistry() {
    }
}
