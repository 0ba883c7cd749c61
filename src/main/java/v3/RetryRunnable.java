package v3;

import app.ads.AdManager;

/**
 * Sends a log message once more when its upload has failed by the time this runs.
 */
public final class RetryRunnable implements Runnable {
    public final String message;
    public final int kind;

    public RetryRunnable(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Resends only if the message was still listed as failed, and takes it off that list
        // before sending.
        if (AdManager.telemetryManager.failed.remove(message)) {
            AdManager.telemetryManager.send(message);
        }
    }
}
