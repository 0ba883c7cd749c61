/*
 * Runnable that hands a SEAppAdButtonClickModel to one of two static entry points, chosen by kind.
 * Kind 0 goes to SolarEngineSDKAdapter.a and every other value to SolarEngineManager.a. Both
 * fields are final and set at construction, before the task runs.
 */
package app.analytics;

import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SEAppAdButtonClickModel;
import com.reyun.solar.engine.partner.adapter.SolarEngineSDKAdapter;

public final class SolarAdButtonClickTask implements Runnable {
    public final SEAppAdButtonClickModel model;
    public final int kind;

    public SolarAdButtonClickTask(SEAppAdButtonClickModel model, int kind) {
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
