package ads.callback;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.function.Function;

/** One banner or native load: its result goes to loadCallback, a failure to the mediation loader. */
public final class BannerAdHolder {
    public Function<SparseArray<Object>, Object> loadCallback;
    public UnifiedBannerView bannerView;
    public AdResult adResult;
    public MediationAdLoaderBaseFunction loader;

    /**
     * holder must not be null. With no loader the failure is not reported; otherwise adError must
     * not be null either.
     */
    public static void notifyError(BannerAdHolder holder, AdError adError) {
        if (holder.loader != null) {
            holder.loader.notifyAdFailed(adError.getErrorCode(), adError.getErrorMsg());
        }
    }
}
