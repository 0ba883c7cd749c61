/*
 * Adapts a NativeExpressADView to the mediation framework's call-by-code interface. call()
 * converts the ValueSet to a SparseArray, and applyFunction() switches on the integer code to
 * return, render or destroy the view, report destroyed state or a request id, and send bidding win
 * or loss notices. When threaded is set, work on the view goes to NativeAdTask, LossNotifyTask or
 * ReadRequestIdTask through ThreadUtil; otherwise it runs on the caller's thread. Destroying also
 * removes the view from the static AdViewRegistry.viewMap shared by all instances.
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

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public final class GdtNativeAd extends MediationNativeAd {
    public boolean threaded;
    public NativeExpressADView adView;
    public AdViewRegistry registry;
    /**
     * Volatile, so once the destroy code sets it, later checks of code 8120 on other threads see
     * the change.
     */
    public volatile boolean destroyed;

    @Override
    public ValueSet values() {
        return null;
    }

    @Override
    public Object call(int code, ValueSet val, Class cls) {
        return this.applyFunction(code, AdnAdapterValueSetBuilder.converToSparseArray(val), cls);
    }

    @Override
    public Object applyFunction(int code, SparseArray val, Class cls) {
        if (code == 6081) {
            // For server bidding, the view's own eCPM is set as its bid price before the view is
            // returned.
            if (this.isServerBidding()) {
                this.adView.setBidECPM(this.adView.getECPM());
            }
            return this.adView;
        } else if (code == 6083) {
            if (this.threaded) {
                // In threaded mode, rendering is handed to NativeAdTask kind 0 via
                // ThreadUtil.post.
                ThreadUtil.post(new NativeAdTask(this, 0));
            } else {
                if (this.adView != null) {
                    this.adView.render();
                }
            }
            return MediationValueUtil.checkClassType(cls);
        } else if (code == 8135) {
            return true;
        } else if (code == 8109) {
            // The flag is set first, so code 8120 reports true at once. The view is then dropped
            // from the shared map, and NativeAdTask kind 1 is posted to the main looper; this
            // method returns without waiting for it.
            this.destroyed = true;
            HashMap viewMap = AdViewRegistry.viewMap;
            if (viewMap != null) {
                viewMap.remove(this.adView);
            }
            (new Handler(Looper.getMainLooper())).post(new NativeAdTask(this, 1));
            return MediationValueUtil.checkClassType(cls);
        } else if (code == 8120) {
            return this.destroyed;
        } else {
            if (code == 8142) {
                if (this.adView != null) {
                    // Exceptions raised while sending or scheduling are swallowed and never reach
                    // the caller.
                    try {
                        if (this.threaded) {
                            ThreadUtil.execute(new NativeAdTask(this, 2));
                        } else {
                            this.adView.sendWinNotification((int) this.getCpm());
                        }
                    } catch (Exception ignored) {
                    }
                }
            } else if (code == 8144) {
                // The loss reason is read from the map stored under key 8006. A parsed code of -1
                // sends no notification.
                Map<String, Object> extraData = MediationValueUtil.objectValue(val.get(8006), Map.class, null);
                if (extraData != null && this.adView != null) {
                    try {
                        int loseCode = BiddingReasonParser.parse(extraData.get("bidding_lose_reason"));
                        if (loseCode != -1) {
                            if (this.threaded) {
                                ThreadUtil.execute(new LossNotifyTask(this, loseCode, 6));
                            } else {
                                this.adView.sendLossNotification(0, loseCode, null);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            } else if (code == 8147) {
                // A timeout or failure of the future leaves null, which is returned; the Throwable
                // is printed, not rethrown.
                String requestId = null;
                if (this.threaded) {
                    // wait at most 500 ms for the id from the worker thread
                    Future<String> future = ThreadUtil.submit(new ReadRequestIdTask(1, this));
                    try {
                        requestId = future.get(500L, TimeUnit.MILLISECONDS);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                } else {
                    requestId = this.getRequestId();
                }
                return requestId;
            }
            // Codes 8142, 8144 and any unknown code end here with the class-type default.
            return MediationValueUtil.checkClassType(cls);
        }
    }

    /**
     * A missing view, a missing key, or any Throwable, such as a null extra-info map, yields null.
     */
    public String getRequestId() {
        try {
            if (this.adView != null) {
                Map<String, ?> extra = this.adView.getExtraInfo();
                Object result = extra.get("request_id");
                if (result != null) {
                    return result.toString();
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    public GdtNativeAd(MediationAdLoaderBaseFunction loader, Function contextFunction) {
        super(loader, contextFunction);
    }
}
