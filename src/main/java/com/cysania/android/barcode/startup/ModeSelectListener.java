/*
 * Wraps a SplashInitActivity so its static onModeSelected can serve as a Kotlin one-argument
 * function: invoke casts the incoming object to a Map and returns whatever that method returns.
 */
package com.cysania.android.barcode.startup;

import kotlin.jvm.functions.Function1;

/**
 * Receives the full-info answer that carries the mode choice.
 */
public final class ModeSelectListener implements Function1 {
    public final SplashInitActivity activity;

    public ModeSelectListener(SplashInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        return SplashInitActivity.onModeSelected(activity, (java.util.Map) obj);
    }
}
