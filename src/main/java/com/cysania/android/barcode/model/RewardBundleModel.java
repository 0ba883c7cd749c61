package com.cysania.android.barcode.model;

import android.os.Bundle;

/**
 * The reward details the ad SDK hands over with a reward.
 */
public final class RewardBundleModel {
    private final Bundle bundle;

    public RewardBundleModel(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public String getRewardName() {
        return bundle.getString("reward_name");
    }

    public int getRewardAmount() {
        return bundle.getInt("reward_amount");
    }

    public float getRewardPropose() {
        return bundle.getFloat("reward_propose");
    }
}
