/*
 * Holds two process-wide values created by ServiceProvider codes 0 and 1 on first access through
 * Kotlin's synchronized lazy, then shared by every caller.
 */
package com.cysania.android.ktslwnykq.network.telemetry;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class TelemetryLazies {
    public static final Lazy uploadManager = LazyKt.lazy(new ServiceProvider(0));
    public static final Lazy httpClient = LazyKt.lazy(new ServiceProvider(1));
}
