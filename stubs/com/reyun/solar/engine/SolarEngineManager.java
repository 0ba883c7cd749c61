// Stand-in for the SolarEngine analytics SDK's event entry (a service, not rebuilt): each event model
// handed in is recorded in memory and the log, so a test or run can read what was tracked. The
// forms taking the manager or a StrategyBuilder are the SDK's own task bodies (reached through
// androidx.camera.core.impl.utils.a_2); they record the same way.
package com.reyun.solar.engine;

import android.util.Log;

import com.reyun.solar.engine.infos.SEAppAchieveLevelModel;
import com.reyun.solar.engine.infos.SEAppAdShowEndModel;
import com.reyun.solar.engine.infos.SEAppCostCoinsModel;
import com.reyun.solar.engine.infos.SEAppEndPlayModel;
import com.reyun.solar.engine.infos.SEAppGameInitInfoModel;
import com.reyun.solar.engine.infos.SEAppGetCoinsModel;
import com.reyun.solar.engine.partner.StrategyBuilder;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

public final class SolarEngineManager {
    /** Every event model handed in, in order. */
    public static final List<Object> tracked = new ArrayList<>();

    private static final SolarEngineManager instance = new SolarEngineManager();

    private SolarEngineManager() {
    }

    public static SolarEngineManager getInstance() {
        return instance;
    }

    /** Each of the nine event models (SEApp*Model) is tracked the same way. */
    public static void a(Object model) {
        record(model);
    }

    public static void g(SolarEngineManager manager, SEAppAchieveLevelModel model) {
        record(model);
    }

    public static void i(SolarEngineManager manager, SEAppGetCoinsModel model) {
        record(model);
    }

    public static void h(SolarEngineManager manager, SEAppCostCoinsModel model) {
        record(model);
    }

    public static void a(SolarEngineManager manager, SEAppGameInitInfoModel model) {
        record(model);
    }

    public static void b(SolarEngineManager manager, SEAppAdShowEndModel model) {
        record(model);
    }

    public static void c(SolarEngineManager manager, SEAppEndPlayModel model) {
        record(model);
    }

    /** A model reported through a partner strategy. */
    public static void a(SEAppGameInitInfoModel model, StrategyBuilder strategy) {
        record(model);
    }

    public static void a(SEAppGetCoinsModel model, StrategyBuilder strategy) {
        record(model);
    }

    public static void a(SEAppAdShowEndModel model, StrategyBuilder strategy) {
        record(model);
    }

    /** A named event with its data, recorded as one (name, data) entry. */
    public static void a(String name, JSONArray data) {
        record(new AbstractMap.SimpleEntry<>(name, data));
    }

    public static void a(String name, JSONObject data) {
        record(new AbstractMap.SimpleEntry<>(name, data));
    }

    private static void record(Object model) {
        synchronized (tracked) {
            tracked.add(model);
        }
        Log.i("SolarEngineManager", "track " + (model == null ? null : model.getClass().getSimpleName()));
    }
}
