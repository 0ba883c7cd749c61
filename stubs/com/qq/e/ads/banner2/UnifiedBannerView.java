// Stand-in for the GDT (Tencent) ad SDK's banner view (an ad service, not rebuilt): a load answers
// on the main looper with onADReceive, or onNoAD when the stand-in is set to fail; it is valid
// until destroyed.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.pi.LADI;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class UnifiedBannerView extends FrameLayout implements LADI {
    private final UnifiedBannerADListener listener;
    public final String posId;
    public int refresh = -1;
    private boolean valid;
    private final Map<String, Object> extraInfo = GDTAdSdk.newExtraInfo();
    public int lossReason = -1;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void setRefresh(int seconds) {
        refresh = seconds;
    }

    public void loadAD() {
        AdError error = GDTAdSdk.standInLoadError();
        GDTAdSdk.answer(() -> {
            if (error != null) {
                listener.onNoAD(error);
            } else {
                valid = true;
                listener.onADReceive();
            }
        });
    }

    @Override
    public boolean isValid() {
        return valid;
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    /**
     * Does nothing here, while the GDT SDK reports the win to its server.
     */
    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void sendLossNotification(int price, int reason, String winner) {
        lossReason = reason;
    }
}
