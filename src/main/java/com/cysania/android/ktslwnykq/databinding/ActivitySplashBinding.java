/*
 * Inflates the launcher layout with a FrameLayout root and binds its one inner FrameLayout
 * container by id.
 */
package com.cysania.android.ktslwnykq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.cysania.android.barcode.R;

/**
 * The launcher screen: one container that the splash ad is shown in.
 */
public final class ActivitySplashBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout splashContainer;

    private ActivitySplashBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // If the layout drops the splash_container id, this field is null. The cast in inflate
        // still requires the root itself to be a FrameLayout.
        this.splashContainer = rootView.findViewById(R.id.splash_container);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return new ActivitySplashBinding((FrameLayout) inflater.inflate(R.layout.activity_splash, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
