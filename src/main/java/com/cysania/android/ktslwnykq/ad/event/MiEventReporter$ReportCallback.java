package com.cysania.android.ktslwnykq.ad.event;

/**
 * Result callback for an event report, given a message string on success or failure.
 */
public interface MiEventReporter$ReportCallback {
    void onFailure(String str);

    void onSuccess(String str);
}
