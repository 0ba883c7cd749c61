package com.cysania.android.ktslwnykq.network.telemetry;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import tasks.MainThreadPoster;

/**
 * Two-argument callback whose behaviour is selected by action.
 */
public final class TelemetryDispatcher implements Function2 {
    public final int action;

    public TelemetryDispatcher(int action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Each action casts its arguments differently, so a caller must pass the types its action
        // expects or get a ClassCastException.
        switch (action) {
            case 0:
                return TelemetryUploadManager.ignoreProgress((Integer) first, (Integer) second);
            case 1:
                // the fold step of a context's toString: "a, b, c"
                return ((String) first).isEmpty() ? second.toString() : first + ", " + second;
            case 2:
                // the fold step of CoroutineContext.plus: adding one element is exactly that step
                return ((CoroutineContext) first).plus((CoroutineContext.Element) second);
            default:
                // The default path expects an Integer then a String, the reverse order of the post
                // call's arguments.
                Integer intVal = (Integer) first;
                String strVal = (String) second;
                // Work is posted to the main looper, so it runs later on the UI thread and invoke
                // returns null at once.
                new Handler(Looper.getMainLooper()).post(new MainThreadPoster(15, strVal, intVal));
                return null;
        }
    }
}
