/*
 * Bridges RxJava emissions to static SplashInitActivity invokers. Action also fixes which concrete
 * type the stored Function1 must be, so the pair given to the constructor has to match.
 */
package com.cysania.android.barcode.startup;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Rx consumer that passes each emitted value to the callback selected by action.
 */
public final class SplashConsumer implements Consumer {
    public final int action;
    public final Function1 callback;

    public SplashConsumer(int action, Function1 callback) {
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // Actions 0 and 4 cast callback to IpInfoHandler and ModeSelectListener, and the others
        // expect a SplashFunction, so new SplashConsumer(0, someSplashFunction) throws
        // ClassCastException on the first item. Any action other than 0 to 4, including negatives,
        // takes the full-info error path.
        switch (action) {
            case 0:
                SplashInitActivity.invokeIpInfoSuccess((IpInfoHandler) callback, obj);
                break;
            case 1:
                SplashInitActivity.invokeIpInfoError((SplashFunction) callback, obj);
                break;
            case 2:
                SplashInitActivity.invokeAdStatusSuccess((SplashFunction) callback, obj);
                break;
            case 3:
                SplashInitActivity.invokeAdStatusError((SplashFunction) callback, obj);
                break;
            case 4:
                SplashInitActivity.invokeFullInfoSuccess((ModeSelectListener) callback, obj);
                break;
            default:
                SplashInitActivity.invokeFullInfoError((SplashFunction) callback, obj);
                break;
        }
    }
}
