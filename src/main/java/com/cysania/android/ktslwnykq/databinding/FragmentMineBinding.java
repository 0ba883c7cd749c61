/*
 * Groups the profile tab's root, ad container and four TextViews without looking anything up or
 * inflating; whatever views the constructor receives are stored as they are.
 */
package com.cysania.android.ktslwnykq.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Profile tab binding (layout fragment_mine); ProfileFragment looks the views up and builds it.
 */
public final class FragmentMineBinding implements ViewBinding {
    /**
     * rootView is public here, so callers can read it directly as well as through getRoot.
     */
    public final LinearLayout rootView;
    public final FrameLayout adContainer;
    public final TextView tvAppInfo;
    public final TextView tvAppSettings;
    public final TextView tvAgreement;
    public final TextView tvPrivacy;

    /**
     * No null checks: a view the caller could not find stays null in its field.
     */
    public FragmentMineBinding(LinearLayout rootView, FrameLayout adContainer, TextView tvAppInfo,
                               TextView tvAppSettings, TextView tvAgreement, TextView tvPrivacy) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.tvAppInfo = tvAppInfo;
        this.tvAppSettings = tvAppSettings;
        this.tvAgreement = tvAgreement;
        this.tvPrivacy = tvPrivacy;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
