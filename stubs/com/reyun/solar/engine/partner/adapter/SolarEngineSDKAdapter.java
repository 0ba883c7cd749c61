// Stand-in for the SolarEngine analytics SDK's partner adapter (a service, not rebuilt): each event
// model handed in is recorded in memory and the log, so a test or run can read what was tracked.
package com.reyun.solar.engine.partner.adapter;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class SolarEngineSDKAdapter {
    /** Every event model handed in, in order. */
    public static final List<Object> tracked = new ArrayList<>();

    private SolarEngineSDKAdapter() {
    }

    /** Each of the nine event models (SEApp*Model) is tracked the same way. */
    public static void a(Object model) {
        synchronized (tracked) {
            tracked.add(model);
        }
        Log.i("SolarEngineSDKAdapter", "track " + (model == null ? null : model.getClass().getSimpleName()));
    }
}
