// Stand-in for the GDT (Tencent) ad SDK's base of its full-screen ads (an ad service, not
// rebuilt): a loaded ad is valid until destroyed and records the bidding notices it gets.
package com.qq.e.ads;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.pi.LADI;

import java.util.Map;

public abstract class LiteAbstractAD implements LADI {
    protected boolean valid = true;
    private final Map<String, Object> extraInfo = GDTAdSdk.newExtraInfo();
    private final int ecpm = GDTAdSdk.standInEcpm();
    public int winPrice = -1;
    public int lossReason = -1;

    @Override
    public boolean isValid() {
        return valid;
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    /**
     * Shared GDTAdSdk value here, while GDT prices each ad itself.
     */
    public int getECPM() {
        return ecpm;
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
