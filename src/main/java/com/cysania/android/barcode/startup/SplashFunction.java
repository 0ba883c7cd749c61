/*
 * Packs six SplashInitActivity handlers for the splash requests into one Function1 class. The
 * action given at construction fixes both the handler and the type the argument is cast to, and
 * the handler's return value goes back to the caller.
 */
package com.cysania.android.barcode.startup;

import com.cysania.android.barcode.model.LogResponse;

import kotlin.jvm.functions.Function1;

/**
 * One-argument callback on SplashInitActivity whose behaviour is selected by action.
 */
public final class SplashFunction implements Function1 {
    public final int action;
    public final SplashInitActivity activity;

    public SplashFunction(SplashInitActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Actions 0, 2 and 3 need a Throwable, 4 needs a LogResponse, and any other value except 1
        // needs a String. Action 1 ignores its argument, so it may be null. The constructor takes
        // the activity first, unlike SplashConsumer.
        switch (action) {
            case 0:
                return SplashInitActivity.handleIpInfoError(activity, (Throwable) obj);
            case 1:
                return SplashInitActivity.onEmptyResult(activity);
            case 2:
                return SplashInitActivity.handleAdStatusError(activity, (Throwable) obj);
            case 3:
                return SplashInitActivity.handleFullInfoError(activity, (Throwable) obj);
            case 4:
                return SplashInitActivity.handleUploadResponse(activity, (LogResponse) obj);
            default:
                return SplashInitActivity.postUploadFailure(activity, (String) obj);
        }
    }
}
