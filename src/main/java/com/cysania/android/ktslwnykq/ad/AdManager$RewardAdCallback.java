package com.cysania.android.ktslwnykq.ad;

/**
 * Callback for a rewarded ad; onAdClosed reports a boolean result when the ad closes.
 */
public interface AdManager$RewardAdCallback {
    void onAdClosed(boolean z);

    void onVideoComplete();
}
