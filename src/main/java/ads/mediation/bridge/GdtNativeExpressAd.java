/*
 * Adapts a native express ad view to the mediation layer, which sends integer-coded actions
 * through call. call converts the ValueSet to a SparseArray and hands it to applyFunction, which
 * dispatches on the code. When async is set, rendering, win and loss notifications and request-id
 * lookups run as ThreadUtil tasks instead of inline. destroyed is volatile, so the flag set by the
 * destroy action is visible to other threads.
 */
package ads.mediation.bridge;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.ad.MediationNativeAd;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterValueSetBuilder;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.pi.LADI;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public final class GdtNativeExpressAd extends MediationNativeAd {

    public GdtNativeExpressAd(MediationAdLoaderBaseFunction adLoaderInstance, Function adnAdapterFunction) {
        super(adLoaderInstance, adnAdapterFunction);
    }

    public NativeExpressADView expressView;
    public boolean async;
    public ExpressViewCache viewCache;
    public volatile boolean destroyed;

    /**
     * Returns null when there is no view, no request_id entry, or any Throwable is thrown while
     * reading.
     */
    public final String getRequestId() {
        try {
            LADI ladi = this.expressView;
            if (ladi != null) {
                Object obj = ladi.getExtraInfo().get("request_id");
                if (obj != null) {
                    return obj.toString();
                }
            }
        } catch (Throwable unused) {
        }
        return null;
    }

    @Override
    public final Object applyFunction(int action, SparseArray values, Class classOfObject) {
        // Action 6081 returns the view; under server bidding it first copies the view's eCPM into
        // its bid eCPM.
        if (action == 6081) {
            if (isServerBidding()) {
                NativeExpressADView nativeExpressADView = this.expressView;
                nativeExpressADView.setBidECPM(nativeExpressADView.getECPM());
            }
            return this.expressView;
        } else if (action == 6083) {
            // Action 6083 renders through ExpressAdTask type 0 when async, otherwise inline if a
            // view exists.
            if (this.async) {
                ThreadUtil.post(new ExpressAdTask(this, 0));
            } else {
                NativeExpressADView expressADView = this.expressView;
                if (expressADView != null) {
                    expressADView.render();
                }
            }
        } else if (action != 8109) {
            if (action == 8135) {
                return Boolean.TRUE;
            }
            if (action == 8120) {
                // Reports whether the destroy action has run.
                return Boolean.valueOf(this.destroyed);
            }
            if (action == 8142) {
                IBidding bidding = this.expressView;
                if (bidding != null) {
                    try {
                        if (this.async) {
                            ThreadUtil.execute(new ExpressAdTask(this, 2));
                        } else {
                            // The cpm is truncated to int, so 12.9 is sent as 12.
                            bidding.sendWinNotification((int) getCpm());
                        }
                    } catch (Exception ignored) {
                    }
                }
            } else if (action == 8147) {
                String requestId = null;
                if (this.async) {
                    // Waits at most 500 ms; on timeout or failure the trace is printed and null is
                    // returned.
                    Future future = ThreadUtil.submit(new ReadRequestIdTask(0, this));
                    try {
                        requestId = (String) future.get(500L, TimeUnit.MILLISECONDS);
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                } else {
                    requestId = getRequestId();
                }
                return requestId;
            } else if (action == 8144) {
                // Without a Map under key 8006 or without a view, no loss is reported.
                Map map = (Map) MediationValueUtil.objectValue(values.get(8006), Map.class, null);
                if (map != null && this.expressView != null) {
                    try {
                        int reason = BiddingReasonParser.parse(map.get("bidding_lose_reason"));
                        // A parsed reason of -1 sends nothing; otherwise the reason goes out
                        // inline or through LossNotifyTask type 0.
                        if (reason != -1) {
                            if (this.async) {
                                ThreadUtil.execute(new LossNotifyTask(this, reason, 0));
                            } else {
                                this.expressView.sendLossNotification(0, reason, null);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            } else {
                // Unrecognised actions get checkClassType's value for the requested class, which
                // is the same fallback that handled actions return at the end.
                return MediationValueUtil.checkClassType(classOfObject);
            }
        } else {
            // Action 8109 sets the flag first, drops the view from the cache's map, then posts
            // ExpressAdTask type 1 to the main thread.
            this.destroyed = true;
            ExpressViewCache expressViewCache = this.viewCache;
            // viewCache must be non-null here; only its map may be null.
            HashMap hashMap = expressViewCache.expressViews;
            if (hashMap != null) {
                hashMap.remove(this.expressView);
            }
            new Handler(Looper.getMainLooper()).post(new ExpressAdTask(this, 1));
        }
        return MediationValueUtil.checkClassType(classOfObject);
    }

    @Override
    public final ValueSet values() {
        return null;
    }

    @Override
    public final Object call(int action, ValueSet values, Class classOfObject) {
        return applyFunction(action, AdnAdapterValueSetBuilder.converToSparseArray(values), classOfObject);
    }
}
