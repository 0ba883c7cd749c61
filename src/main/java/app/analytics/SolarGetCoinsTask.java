/*
 * Deferred forwarding of a SEAppGetCoinsModel. Running it calls SolarEngineSDKAdapter.a when kind
 * is 0, and SolarEngineManager.a for every other kind. Because the fields are final, the same
 * model and route are used each time run is invoked.
 */
package app.analytics;

import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SEAppGetCoinsModel;
import com.reyun.solar.engine.partner.adapter.SolarEngineSDKAdapter;

/** 游戏货币产出事件 */
public final class SolarGetCoinsTask implements Runnable {
    public final SEAppGetCoinsModel model;
    public final int kind;

    public SolarGetCoinsTask(SEAppGetCoinsModel model, int kind) {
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
