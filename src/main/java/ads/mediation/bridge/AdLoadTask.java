package ads.mediation.bridge;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;

/**
 * Runs the load on the view cache, always with the application context, then records the run with
 * ThreadUtil under this class name.
 */
public final class AdLoadTask implements Runnable {

    public final ExpressViewCache viewCache;
    public final Context context;
    public final MediationAdSlotValueSet slotSet;

    public AdLoadTask(Context context, MediationAdSlotValueSet slotSet, ExpressViewCache viewCache) {
        this.viewCache = viewCache;
        this.context = context;
        this.slotSet = slotSet;
    }

    @Override
    public final void run() {
        Context context = this.context;
        this.viewCache.loadAd(context.getApplicationContext(), this.slotSet);
        String className = AdLoadTask.class.getName();
        ThreadUtil.trackTask(context.getApplicationContext(), className);
    }
}
