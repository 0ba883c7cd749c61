/*
 * Wraps a SEAppAdShowStartModel so it can be run later, for example from an executor or handler.
 * The run branch depends only on kind: 0 selects SolarEngineSDKAdapter.a, and all other values
 * fall through to SolarEngineManager.a.
 */
package app.analytics;

import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SEAppAdShowStartModel;
import com.reyun.solar.engine.partner.adapter.SolarEngineSDKAdapter;

/** 广告开始调用播放事件 */
public final class SolarAdShowStartTask implements Runnable {
    public final SEAppAdShowStartModel model;
    public final int kind;

    public SolarAdShowStartTask(SEAppAdShowStartModel model, int kind) {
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
