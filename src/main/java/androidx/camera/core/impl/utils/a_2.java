package androidx.camera.core.impl.utils;

import android.graphics.Typeface;
import android.view.View;

import androidx.camera.video.internal.BufferProvider;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.DispatchQueue;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.MultiInstanceInvalidationClient$callback$1;
import androidx.room.TransactionExecutor;

import com.cysania.android.barcode.model.LogResponse;
import com.cysania.android.barcode.network.ApiClient;
import com.cysania.android.barcode.startup.SplashInitActivity;
import com.reyun.plugin.oaid.IGetter;
import com.reyun.plugin.oaid.impl.HonorImpl;
import com.reyun.plugin.oaid.impl.HuaweiImpl;
import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SEAppAchieveLevelModel;
import com.reyun.solar.engine.infos.SEAppAdShowEndModel;
import com.reyun.solar.engine.infos.SEAppCostCoinsModel;
import com.reyun.solar.engine.infos.SEAppEndPlayModel;
import com.reyun.solar.engine.infos.SEAppGameInitInfoModel;
import com.reyun.solar.engine.infos.SEAppGetCoinsModel;
import com.reyun.solar.engine.partner.StrategyBuilder;
import com.reyun.solar.engine.report.EventLibraryManager;
import com.reyun.solar.engine.report.ReportManager;
import com.reyun.solar.engine.utils.cache.AbsFastKV;
import com.reyun.solar.engine.utils.cache.LimitExecutor;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;

// Shared Runnable; kind selects which call is made with the two stored arguments.
public final class a_2 implements Runnable {

    /**
     * kind picks one of 29 calls. Values outside 0 to 28 all reach the default branch.
     */
    public final int kind;
    /**
     * first and second are cast per kind in run(). Their stored types must match that branch, or
     * ClassCastException is thrown when run.
     */
    public final Object first;
    public final Object second;

    /**
     * The argument order here is (kind, first, second).
     */
    public a_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Each branch returns immediately, so exactly one call runs per invocation.
        switch (kind) {
            case 0:
                Threads.a((Runnable) first, (CountDownLatch) second);
                return;
            case 1:
                AudioSource.d((AudioSource) first, (BufferProvider) second);
                return;
            case 2:
                AudioSource.c((AudioSource.AudioSourceCallback) first, (Throwable) second);
                return;
            case 3:
                AudioSource.f((AudioSource) first, (CallbackToFutureAdapter.Completer) second);
                return;
            case 4:
                AudioSource.i((AudioSource) first, (AudioSource.AudioSourceCallback) second);
                return;
            case 5:
                ViewTransition.a((ViewTransition) first, (View[]) second);
                return;
            case 6:
                ResourcesCompat.FontCallback.a((ResourcesCompat.FontCallback) first, (Typeface) second);
                return;
            case 7:
                // Here second is the receiver passed first, and the Runnable is taken from first.
                DispatchQueue.a((DispatchQueue) second, (Runnable) first);
                return;
            case 8:
                MultiInstanceInvalidationClient$callback$1.a((MultiInstanceInvalidationClient) first, (String[]) second);
                return;
            case 9:
                TransactionExecutor.a((Runnable) first, (TransactionExecutor) second);
                return;
            case 10:
                SplashInitActivity.handleLogResponse((SplashInitActivity) first, (LogResponse) second);
                return;
            case 11:
                ((ApiClient.ApiCallback) first).onFailure((String) second);
                return;
            case 12:
                ((ApiClient.ApiCallback) first).onSuccess((JSONObject) second);
                return;
            case 13:
                // The String comes from second and the manager from first, the reverse of most
                // branches.
                EventLibraryManager.c((String) second, (EventLibraryManager) first);
                return;
            case 14:
                ReportManager.a((ReportManager) first, (List) second);
                return;
            case 15:
                AbsFastKV.a((AbsFastKV) first, (String) second);
                return;
            case 16:
                // As with kind 7, the executor is in second and the Runnable in first.
                LimitExecutor.a((LimitExecutor) second, (Runnable) first);
                return;
            case 17:
                HonorImpl.a((HonorImpl) first, (IGetter) second);
                return;
            case 18:
                HuaweiImpl.a((HuaweiImpl) first, (IGetter) second);
                return;
            case 19:
                SolarEngineManager.g((SolarEngineManager) first, (SEAppAchieveLevelModel) second);
                return;
            case 20:
                SolarEngineManager.i((SolarEngineManager) first, (SEAppGetCoinsModel) second);
                return;
            case 21:
                // Kinds 21, 22 and the default pass a model in first and a StrategyBuilder in
                // second, not the manager.
                SolarEngineManager.a((SEAppGameInitInfoModel) first, (StrategyBuilder) second);
                return;
            case 22:
                SolarEngineManager.a((SEAppGetCoinsModel) first, (StrategyBuilder) second);
                return;
            case 23:
                // Kinds 23 and 28 both call SolarEngineManager.a with a String first. Only the
                // type of second tells them apart.
                SolarEngineManager.a((String) first, (JSONArray) second);
                return;
            case 24:
                SolarEngineManager.h((SolarEngineManager) first, (SEAppCostCoinsModel) second);
                return;
            case 25:
                SolarEngineManager.a((SolarEngineManager) first, (SEAppGameInitInfoModel) second);
                return;
            case 26:
                SolarEngineManager.b((SolarEngineManager) first, (SEAppAdShowEndModel) second);
                return;
            case 27:
                SolarEngineManager.c((SolarEngineManager) first, (SEAppEndPlayModel) second);
                return;
            case 28:
                SolarEngineManager.a((String) first, (JSONObject) second);
                return;
            default:
                // Any kind not listed above lands here, so first and second must then be these two
                // types.
                SolarEngineManager.a((SEAppAdShowEndModel) first, (StrategyBuilder) second);
                return;
        }
    }

    /**
     * The parameter order is reversed: (second, first, kind). first is typed Runnable, so this
     * constructor only suits the branches that cast first to Runnable.
     */
    public a_2(Object second, Runnable first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }
}
