// Stand-in for the GDT (Tencent) ad SDK's native express ad view (an ad service, not rebuilt): it
// reports the stand-in's eCPM, records its bid, render, bidding notices and destroy.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.pi.LADI;

import java.util.Map;

public class NativeExpressADView extends FrameLayout implements LADI {
    private final int ecpm = GDTAdSdk.standInEcpm();
    private final Map<String, Object> extraInfo = GDTAdSdk.newExtraInfo();
    public int bidEcpm = -1;
    public boolean rendered;
    public boolean destroyed;
    public int winPrice = -1;
    public int lossReason = -1;

    public NativeExpressADView(Context context) {
        super(context);
    }

    public int getECPM() {
        return ecpm;
    }

    public void setBidECPM(int price) {
        bidEcpm = price;
    }

    /**
     * Only sets a flag, while the GDT SDK renders and reports to its listener.
     */
    public void render() {
        rendered = true;
    }

    public void destroy() {
        destroyed = true;
    }

    @Override
    public boolean isValid() {
        return !destroyed;
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    @Override
    public void sendWinNotification(int price) {
        winPrice = price;
    }

    @Override
    public void sendLossNotification(int price, int reason, String winner) {
        lossReason = reason;
    }
}
