// Stand-in for the GDT (Tencent) ad SDK's native (self-rendered) ad loader (an ad service, not
// rebuilt): loadData answers on the main looper with that many ads, or onNoAD when the stand-in
// is set to fail.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    public final String posId;
    public final String adm;
    private final NativeADUnifiedListener listener;
    public int minVideoDuration;
    public int maxVideoDuration;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this(context, posId, listener, null);
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String adm) {
        this.posId = posId;
        this.listener = listener;
        this.adm = adm;
    }

    public void setMinVideoDuration(int seconds) {
        minVideoDuration = seconds;
    }

    public void setMaxVideoDuration(int seconds) {
        maxVideoDuration = seconds;
    }

    /**
     * Always exactly count ads here; the GDT SDK may deliver fewer than asked.
     */
    public void loadData(int count) {
        AdError error = GDTAdSdk.standInLoadError();
        GDTAdSdk.answer(() -> {
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            List<NativeUnifiedADData> list = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                list.add(new NativeUnifiedADData());
            }
            listener.onADLoaded(list);
        });
    }
}
