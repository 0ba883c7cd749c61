/*
 * Runs deferred work chosen by an integer type. run() casts target and argument to the classes
 * that case expects, so each caller must pair type, target and argument to match, or run() throws
 * ClassCastException. Types 0, 4 and 5 go through the private helpers that load or show ads. Types
 * 1, 2, 3 and 6 act directly on auth, dialog, init-config and coroutine objects. Any other type
 * takes the EventBus path, where enqueue() adds events and each run posts one of them.
 */
package ads.mediation.bridge;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.oauth.sdkbqt.auth.i_2;
import com.baidu.oauth.sdkbqt.auth.k_2;
import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kwad.sdk.api.KsVideoPlayConfig;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

import org.greenrobot.eventbus.EventBus;

/**
 * One class serves as several Runnables, picked by type, and also as an EventBus poster. For type
 * 7, target is the EventBus and argument is the queue of events waiting to be posted.
 */
public final class EventPostTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    /**
     * The load is started first, and only then is the context reported to ThreadUtil with this
     * class's name.
     */
    private void loadInterstitial(InterstitialAdWrapper ad, Context act) {
        ad.loadAd(act);
        ThreadUtil.report(act, EventPostTask.class.getName());
    }

    private void show(SplashAdHolder holder, ViewGroup container) {
        // Nothing happens when there is no splash ad or no container; otherwise any old child
        // views are cleared before showing.
        if (holder.splashAd == null || container == null) {
            return;
        } else {
            container.removeAllViews();
        }

        Context context = container.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);

            // While showAd runs, a detached container sits invisibly (alpha 0) inside the
            // activity's content view. Afterwards it is removed again and its alpha restored to 1,
            // so it ends detached as it started.
            if (container.getParent() == null) {
                if (contentView != null) {
                    container.setAlpha(0F);
                    contentView.addView(container);
                }

                holder.showAd(container);

                if (contentView != null) {
                    contentView.removeView(container);
                    container.setAlpha(1F);
                }
            } else {
                holder.showAd(container);
            }
        } else {
            // A non-activity context has no content view to borrow, so the ad is shown in the
            // container as it is.
            holder.showAd(container);
        }
    }

    void showInterstitial(FullscreenAdHolder holder, Activity activity) {
        if (holder.interstitialAd == null) {
            return;
        }

        // Video sound is enabled exactly when the holder is not muted.
        final boolean muted = holder.isMuted();
        final KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().videoSoundEnable(!muted).build();
        holder.interstitialAd.showInterstitialAd(activity, config);
    }

    public EventPostTask(EventBus eventBus) {
        this.type = 7;
        this.target = eventBus;
        // The other constructors leave argument as whatever the caller passes, so only this one is
        // sure to create the queue used by enqueue().
        this.argument = new k_2(16, false);
    }

    public EventPostTask(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Same as the three-argument constructor with the parameters reordered; the boolean is
     * ignored.
     */
    public EventPostTask(Object argument, Object target, int type, boolean unused) {
        this.type = type;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Requires argument to be a k_2, as the EventBus constructor sets it; otherwise the cast
     * throws ClassCastException.
     */
    public void enqueue(Object event) {
        // Each event is queued first and then posted on the worker thread. Every run takes exactly
        // one queued event.
        k_2 queue = (k_2) this.argument;
        queue.enqueue(event);
        ThreadUtil.execute(this);
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                loadInterstitial((InterstitialAdWrapper) this.target, (Context) this.argument);
                break;

            case 1:
                i_2 auth = (i_2) this.target;
                // i_2.g receives the argument string only while the target's f flag is false.
                if (!auth.f) {
                    i_2.g(auth, (String) this.argument);
                }
                break;

            case 2:
                View view = (View) this.argument;
                // A view that is already a child of the dialog's root layout is not added twice;
                // in debug mode an error naming the dialog key from the view's tag is logged
                // instead.
                if (view.getParent() == ((BaseDialog) this.target).getRootFrameLayout()) {
                    if (DialogX.DEBUGMODE) {
                        Log.e(">>>", ((BaseDialog) ((View) this.argument).getTag()).dialogKey() + "已处于显示状态，请勿重复执行 show() 指令。");
                    }
                } else {
                    // A view still attached to another parent is detached first, because Android
                    // lets a view have only one parent.
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    ((BaseDialog) this.target).getRootFrameLayout().addView(view);
                }
                break;

            case 3:
                MediationInitConfig local = (MediationInitConfig) this.argument;
                ((InitConfigHandler) this.target).applyConfig(local);
                break;

            case 4:
                show((SplashAdHolder) this.target, (ViewGroup) this.argument);
                break;

            case 5:
                showInterstitial((FullscreenAdHolder) this.target, (Activity) this.argument);
                break;

            case 6:
                ((CancellableContinuation) this.argument).resumeUndispatched((CoroutineDispatcher) this.target, Unit.INSTANCE);
                break;

            default:
                Object event = ((k_2) this.argument).poll();
                // An empty queue means there was a run without a matching enqueue, which is
                // treated as an error.
                if (event == null) {
                    throw new IllegalStateException("No pending post available");
                }
                EventBus eventBus = (EventBus) this.target;
                eventBus.post(event);
                break;
        }
    }
}
