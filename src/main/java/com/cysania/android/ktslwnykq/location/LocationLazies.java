/*
 * Holds two process-wide services, each built by a ServiceFactory on first access through Kotlin's
 * synchronized lazy and then reused.
 */
package com.cysania.android.ktslwnykq.location;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LocationLazies {
    public static final Lazy netService = LazyKt.lazy(new ServiceFactory(2));
    public static final Lazy qrCodeApiClient = LazyKt.lazy(new ServiceFactory(3));
}
