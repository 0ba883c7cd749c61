/*
 * Runnable that forwards a SEAppGameInitInfoModel when executed. Routing depends only on kind: 0
 * sends the model to SolarEngineSDKAdapter.a, and all other values send it to
 * SolarEngineManager.a. The task keeps no state beyond its two final fields.
 */
package app.analytics;

import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SEAppGameInitInfoModel;
import com.reyun.solar.engine.partner.adapter.SolarEngineSDKAdapter;

/** 游戏初始化信息事件 */
public final class SolarGameInitTask implements Runnable {
    public final SEAppGameInitInfoModel model;
    public final int kind;

    public SolarGameInitTask(SEAppGameInitInfoModel model, int kind) {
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
