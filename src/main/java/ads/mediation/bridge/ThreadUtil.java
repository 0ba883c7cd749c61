package ads.mediation.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The adapter's threads: post runs on the main looper, execute and submit on one worker; report
 * logs which task ran for which app.
 */
public final class ThreadUtil {
    /**
     * A single thread: execute and submit tasks run in order, one at a time, so a slow task delays
     * the rest.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private ThreadUtil() {
    }

    public static void post(Runnable task) {
        // Runs later on the main thread, even when called from it.
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void execute(Runnable task) {
        WORKER.execute(task);
    }

    public static Future<String> submit(Callable<String> task) {
        return WORKER.submit(task);
    }

    public static void report(Context context, String taskName) {
        // context must not be null.
        Log.d("ThreadUtil", taskName + " ran for " + context.getPackageName());
    }

    public static void trackTask(Context context, String taskName) {
        report(context, taskName);
    }
}
