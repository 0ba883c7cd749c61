/*
 * Runnable holding a SEAppUpdateLevelModel for later delivery. When run, a kind of 0 routes the
 * model to SolarEngineSDKAdapter.a, and any other value routes it to SolarEngineManager.a. Both
 * fields are final, so the route is fixed at construction.
 */
package app.analytics;

import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SEAppUpdateLevelModel;
import com.reyun.solar.engine.partner.adapter.SolarEngineSDKAdapter;

/** 游戏等级变化事件 */
public final class SolarUpdateLevelTask implements Runnable {
    public final SEAppUpdateLevelModel model;
    public final int kind;

    public SolarUpdateLevelTask(SEAppUpdateLevelModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SolarEngineSDKAdapter.a(model);
                break;
            default:
                SolarEngineManager.a(model);
                break;
        }
    }
}
