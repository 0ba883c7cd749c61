package androidx.camera.core.impl.utils;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.TransactionExecutor;

import com.cysania.android.barcode.model.LogResponse;
import com.cysania.android.barcode.network.ApiClient;
import com.cysania.android.barcode.startup.SplashInitActivity;
import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SEAppAchieveLevelModel;
import com.reyun.solar.engine.infos.SEAppAdShowEndModel;
import com.reyun.solar.engine.infos.SEAppCostCoinsModel;
import com.reyun.solar.engine.infos.SEAppEndPlayModel;
import com.reyun.solar.engine.infos.SEAppGameInitInfoModel;
import com.reyun.solar.engine.infos.SEAppGetCoinsModel;
import com.reyun.solar.engine.partner.StrategyBuilder;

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
                // Threads.runOnMainSync's posted body: the caller waits on the latch until it ran.
                try {
                    ((Runnable) first).run();
                } finally {
                    ((CountDownLatch) second).countDown();
                }
                return;
            case 1:
            case 2:
            case 3:
            case 4:
                // CameraX's own bodies (AudioSource's buffer, callback and completer steps): the
                // camera is a stand-in without these internals, and no public API does their work.
                throw new UnsupportedOperationException("CameraX internal, kind " + kind);
            case 5:
                // ConstraintLayout's ViewTransition tags the views with its private set/clear tag
                // ids; no public API reaches them.
                throw new UnsupportedOperationException("ViewTransition internal, kind " + kind);
            case 6:
                ((ResourcesCompat.FontCallback) first).onFontRetrieved((Typeface) second);
                return;
            case 7:
                // Lifecycle's DispatchQueue (lifecycle-runtime-ktx, not served here) enqueues the
                // Runnable in first on the queue in second through a private member.
                throw new UnsupportedOperationException("DispatchQueue internal, kind " + kind);
            case 8:
                ((MultiInstanceInvalidationClient) first).getInvalidationTracker()
                        .notifyObserversByTableNames((String[]) second);
                return;
            case 9:
                try {
                    ((Runnable) first).run();
                } finally {
                    ((TransactionExecutor) second).scheduleNext();
                }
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
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                // SolarEngine's own bodies (EventLibraryManager, ReportManager, AbsFastKV,
                // LimitExecutor, the Honor and Huawei OAID getters): the SDK is a stand-in without
                // these internals.
                throw new UnsupportedOperationException("SolarEngine internal, kind " + kind);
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
