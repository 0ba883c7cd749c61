/*
 * Runnable that reports an upload result on SplashInitActivity: action 0 calls logUploadFailure
 * and every other value calls logUploadCompleted. Both get the activity and the message captured
 * at construction, so the message is fixed before run is called.
 */
package com.cysania.android.barcode.startup;

public final class SplashRunnable implements Runnable {
    public final int action;
    public final SplashInitActivity activity;
    public final String message;

    public SplashRunnable(SplashInitActivity activity, int action, String message) {
        this.action = action;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                SplashInitActivity.logUploadFailure(activity, message);
                break;
            default:
                SplashInitActivity.logUploadCompleted(activity, message);
                break;
        }
    }
}
