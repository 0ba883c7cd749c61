// Stand-in for the SolarEngine analytics SDK's event entry (a service, not rebuilt): each event model
// handed in is recorded in memory and the log, so a test or run can read what was tracked.
package com.reyun.solar.engine;

import android.util.Log;

import com.reyun.solar.engine.infos.SEAppAdButtonClickModel;
import com.reyun.solar.engine.infos.SEAppAdShowEndModel;
import com.reyun.solar.engine.infos.SEAppAdShowStartModel;
import com.reyun.solar.engine.infos.SEAppCostCoinsModel;
import com.reyun.solar.engine.infos.SEAppEndPlayModel;
import com.reyun.solar.engine.infos.SEAppGameInitInfoModel;
import com.reyun.solar.engine.infos.SEAppGetCoinsModel;
import com.reyun.solar.engine.infos.SEAppStartPlayModel;
import com.reyun.solar.engine.infos.SEAppUpdateLevelModel;

import java.util.ArrayList;
import java.util.List;

public final class SolarEngineManager {
    /** Every event model handed in, in order. */
    public static final List<Object> tracked = new ArrayList<>();

    private SolarEngineManager() {
    }

    public static void a(SEAppAdButtonClickModel model) {
        record(model);
    }

    public static void a(SEAppAdShowEndModel model) {
        record(model);
    }

    public static void a(SEAppAdShowStartModel model) {
        record(model);
    }

    public static void a(SEAppCostCoinsModel model) {
        record(model);
    }

    public static void a(SEAppEndPlayModel model) {
        record(model);
    }

    public static void a(SEAppGameInitInfoModel model) {
        record(model);
    }

    public static void a(SEAppGetCoinsModel model) {
        record(model);
    }

    public static void a(SEAppStartPlayModel model) {
        record(model);
    }

    public static void a(SEAppUpdateLevelModel model) {
        record(model);
    }

    private static void record(Object model) {
        synchronized (tracked) {
            tracked.add(model);
        }
        Log.i("SolarEngineManager", "track " + (model == null ? null : model.getClass().getSimpleName()));
    }
}
