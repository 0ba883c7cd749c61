/*
 * Mediation ad slot whose only adjustable settings are the reward name, the shake view width and
 * height and the extra object map. All of these are assigned directly through public fields. Every
 * other getter returns a fixed value: zero volume and reward amount, false for each flag, and null
 * for the scenario id, native-to-banner listener, splash request info and getWxAppId.
 */
package app.mediation;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationNativeToBannerListener;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationSplashRequestInfo;

import java.util.HashMap;
import java.util.Map;

public final class MediationAdSlot implements IMediationAdSlot {
    public String rewardName;
    public float shakeViewWidth;
    /**
     * getExtraObject returns this same map rather than a copy, so changes by callers show here. It
     * is null until assigned.
     */
    public HashMap extraObject;
    public float shakeViewHeight;

    /**
     * Leaves every field at its default: a null name and map and shake view sizes of 0.0.
     */
    public MediationAdSlot() {
    }

    @Override
    public final float getVolume() {
        return 0.0F;
    }

    @Override
    public final boolean isMuted() {
        return false;
    }

    @Override
    public final int getRewardAmount() {
        return 0;
    }

    @Override
    public final String getRewardName() {
        return this.rewardName;
    }

    @Override
    public final String getScenarioId() {
        return null;
    }

    @Override
    public final IMediationNativeToBannerListener getMediationNativeToBannerListener() {
        return null;
    }

    @Override
    public final Map getExtraObject() {
        return this.extraObject;
    }

    @Override
    public final boolean isSplashPreLoad() {
        return false;
    }

    @Override
    public final boolean isSplashShakeButton() {
        return false;
    }

    @Override
    public final IMediationSplashRequestInfo getMediationSplashRequestInfo() {
        return null;
    }

    @Override
    public final float getShakeViewWidth() {
        // Stays 0.0 unless the public field was set, because the constructor assigns nothing.
        return this.shakeViewWidth;
    }

    @Override
    public final float getShakeViewHeight() {
        return this.shakeViewHeight;
    }

    @Override
    public final boolean isBidNotify() {
        return false;
    }

    @Override
    public final boolean isUseSurfaceView() {
        return false;
    }

    @Override
    public final boolean isAllowShowCloseBtn() {
        return false;
    }

    @Override
    public final String getWxAppId() {
        return null;
    }
}
