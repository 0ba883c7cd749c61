// Stand-in for the GDT (Tencent) ad SDK's native express ad loader (an ad service, not rebuilt):
// loadAD answers on the main looper with that many views, or onNoAD when the stand-in is set to
// fail.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {
    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> views);

        void onNoAD(AdError adError);
    }

    private final Context context;
    public final ADSize size;
    public final String posId;
    public final String adm;
    private final NativeExpressADListener listener;
    public int minVideoDuration;
    public int maxVideoDuration;
    public VideoOption videoOption;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this(context, size, posId, listener, null);
    }

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener, String adm) {
        this.context = context;
        this.size = size;
        this.posId = posId;
        this.listener = listener;
        this.adm = adm;
    }

    /**
     * The duration limits and the video option are only stored in this stub, and nothing here
     * reads them, whereas the SDK applies them to the ads it loads.
     */
    public void setMinVideoDuration(int seconds) {
        minVideoDuration = seconds;
    }

    public void setMaxVideoDuration(int seconds) {
        maxVideoDuration = seconds;
    }

    public void setVideoOption(VideoOption option) {
        videoOption = option;
    }

    /**
     * Unlike the SDK, this makes no network request and ignores posId, size and adm. The load
     * error is read when loadAD is called, and the answer then holds exactly count fresh views.
     */
    public void loadAD(int count) {
        AdError error = GDTAdSdk.standInLoadError();
        GDTAdSdk.answer(() -> {
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            List<NativeExpressADView> views = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                views.add(new NativeExpressADView(context));
            }
            listener.onADLoaded(views);
        });
    }
}
