/*
 * Runnable that loads an ad for a mediation slot through SlotAdLoader with the stored context.
 * Only after the load call returns does it report the context and this class's name through
 * ThreadUtil.report.
 */
package ads.mediation.bridge;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;

public final class SlotLoadTask implements Runnable {
    public final SlotAdLoader loader;
    public final MediationAdSlotValueSet slot;
    public final Context context;

    public SlotLoadTask(SlotAdLoader loader, MediationAdSlotValueSet setting, Context ctx) {
        this.loader = loader;
        this.slot = setting;
        this.context = ctx;
    }

    @Override
    public void run() {
        this.loader.loadAd(this.context, this.slot);
        ThreadUtil.report(this.context, SlotLoadTask.class.getName());
    }
}
