/*
 * Holds only ReportCallback, whose failure and success calls each carry one string.
 */
package com.cysania.android.ktslwnykq.ad.event;

public final class MiEventReporter {
    private MiEventReporter() {
    }

    public interface ReportCallback {
        void onFailure(String str);

        void onSuccess(String str);
    }
}
