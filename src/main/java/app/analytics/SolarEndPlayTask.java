/*
 * Holds a SEAppEndPlayModel until run is called, then gives it to one static method. A kind of
 * exactly 0 picks SolarEngineSDKAdapter.a, and any other integer picks SolarEngineManager.a. Both
 * fields are immutable once the task is built.
 */
package app.analytics;

import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SEAppEndPlayModel;
import com.reyun.solar.engine.partner.adapter.SolarEngineSDKAdapter;

/** 游戏玩耍结束事件 */
public final class SolarEndPlayTask implements Runnable {
    public final SEAppEndPlayModel model;
    public final int kind;

    public SolarEndPlayTask(SEAppEndPlayModel model, int kind) {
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
