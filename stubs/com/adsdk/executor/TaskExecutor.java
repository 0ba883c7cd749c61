// Stand-in for a renamed part of the Pangle/CSJ ad SDK (com.adsdk, an ad service, not rebuilt): its task executor; here tasks run on the main looper, in order.
package com.adsdk.executor;

import android.os.Handler;
import android.os.Looper;

public final class TaskExecutor {
    public static void execute(Runnable task, int priority) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
