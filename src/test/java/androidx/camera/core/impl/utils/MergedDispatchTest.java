/*
 * A single test walks the a_2 dispatch classes in this package and in the camera2 workaround
 * package, kind by kind. It hands each one a target and an argument and checks the visible effect:
 * log lines, models recorded in SolarEngineManager.tracked, dependencies set on SolarEngine, a run
 * counter, a font callback, queued transactions, received content and a released latch. Kinds
 * whose targets are internal to an SDK or library are expected to throw
 * UnsupportedOperationException.
 */
package androidx.camera.core.impl.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipDescription;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.room.TransactionExecutor;
import androidx.test.core.app.ApplicationProvider;

import com.cysania.android.barcode.model.LogResponse;
import com.cysania.android.barcode.startup.SplashFunction;
import com.cysania.android.barcode.startup.SplashInitActivity;
import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.core.SolarEngine;
import com.reyun.solar.engine.infos.SEAppAchieveLevelModel;
import com.reyun.solar.engine.infos.SEAppAdShowEndModel;
import com.reyun.solar.engine.infos.SEAppCostCoinsModel;
import com.reyun.solar.engine.infos.SEAppEndPlayModel;
import com.reyun.solar.engine.infos.SEAppGameInitInfoModel;
import com.reyun.solar.engine.infos.SEAppGetCoinsModel;
import com.reyun.solar.engine.partner.StrategyBuilder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import okhttp3.EventListener;

/**
 * The two merged dispatch classes: each kind reaches its target. The dashboard's tab kind, the
 * permission kind (GoodsDaoImpl) and the channel answer kinds 11/12 are also reached by the app's
 * own paths in RemoteDashboardActivityTest and QrCodeApiClientTest.
 */
@RunWith(RobolectricTestRunner.class)
public class MergedDispatchTest {

    @Test
    public void eachKindReachesItsTarget() throws Exception {
        // start-up: the log upload's reply goes through kind 10 on the main thread
        SplashInitActivity splash = Robolectric.buildActivity(SplashInitActivity.class).setup().get();
        // A reply with the default code leads to the completed log line, and one with code 1 leads
        // to the failed line. Both are handed to the main thread, which is why the looper is idled
        // before ShadowLog is read.
        LogResponse ok = new LogResponse();
        ok.msg = "saved";
        LogResponse refused = new LogResponse();
        refused.code = 1;
        refused.msg = "refused";
        // Clears earlier log lines so that only the output from these two replies is searched.
        ShadowLog.clear();
        new SplashFunction(splash, 4).invoke(ok);
        new SplashFunction(splash, 4).invoke(refused);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logged.add(item.msg);
        }
        // containsAll ignores order and any other lines logged in the meantime.
        assertTrue(logged.containsAll(Arrays.asList("log upload completed: saved", "log upload failed: refused")));

        // SolarEngine kinds 19 to 28 and the default hand their model or (name, data) to the SDK
        SolarEngineManager manager = SolarEngineManager.getInstance();
        StrategyBuilder strategy = new StrategyBuilder();
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        // Each row holds a kind, a first argument and a second argument. The model is whichever
        // argument is not the manager: rows 21, 22 and 29 pass it first, with a StrategyBuilder
        // second.
        Object[][] runs = {
                {19, manager, new SEAppAchieveLevelModel()}, {20, manager, new SEAppGetCoinsModel()},
                {21, new SEAppGameInitInfoModel(), strategy}, {22, new SEAppGetCoinsModel(), strategy},
                {24, manager, new SEAppCostCoinsModel()}, {25, manager, new SEAppGameInitInfoModel()},
                {26, manager, new SEAppAdShowEndModel()}, {27, manager, new SEAppEndPlayModel()},
                {29, new SEAppAdShowEndModel(), strategy}};
        // tracked is shared static state, so it is emptied first to keep its indices aligned with
        // runs.
        SolarEngineManager.tracked.clear();
        for (Object[] run : runs) {
            new a_2((int) run[0], run[1], run[2]).run();
        }
        // Kinds 23 and 28 take a name and data and are recorded as a name-data pair after the nine
        // model runs, at indices 9 and 10.
        new a_2(23, "levels", array).run();
        new a_2(28, "props", object).run();
        for (int i = 0; i < runs.length; i++) {
            Object model = runs[i][1] == manager ? runs[i][2] : runs[i][1];
            assertSame(model, SolarEngineManager.tracked.get(i));
        }
        assertEquals(new AbstractMap.SimpleEntry<>("levels", array), SolarEngineManager.tracked.get(9));
        assertEquals(new AbstractMap.SimpleEntry<>("props", object), SolarEngineManager.tracked.get(10));
        ConcurrentHashMap<String, Object> proxies = new ConcurrentHashMap<>();
        proxies.put("oaid", "on");
        // Camera2 a_2 kind 0, used as a dependency listener, hands the map to SolarEngine, whose
        // getDependencies then equals it.
        new androidx.camera.camera2.internal.compat.workaround.a_2(0, SolarEngine.getInstance()).onDependencyChange(proxies);
        assertEquals(proxies, SolarEngine.getInstance().getDependencies());

        // permission result: the walk's Runnable goes on
        int[] ran = {0};
        // A granted camera permission result (0) runs the Runnable once.
        new androidx.camera.camera2.internal.compat.workaround.a_2(10, (Runnable) () -> ran[0]++)
                .onRequestPermissionsResult(new String[]{"android.permission.CAMERA"}, new int[]{0});
        assertEquals(1, ran[0]);

        // library kinds through the libraries' public API
        Typeface[] font = {null};
        // Kind 6 passes the given typeface to the FontCallback's onFontRetrieved.
        new a_2(6, new ResourcesCompat.FontCallback() {
            @Override
            public void onFontRetrieved(Typeface typeface) {
                font[0] = typeface;
            }

            @Override
            public void onFontRetrievalFailed(int reason) {
            }
        }, Typeface.MONOSPACE).run();
        assertSame(Typeface.MONOSPACE, font[0]);
        List<Runnable> queued = new ArrayList<>();
        TransactionExecutor transactions = new TransactionExecutor(queued::add);
        transactions.execute(() -> { });
        transactions.execute(() -> { });
        // The executor has handed only the first job to queued, and the second waits until that
        // job finishes. Kind 9 runs the Runnable and then lets the executor pass on the waiting
        // job, so queued grows to two.
        new a_2(9, (Runnable) () -> ran[0]++, transactions).run();
        assertEquals(2, ran[0]);
        assertEquals("the waiting transaction is handed on after the one run", 2, queued.size());
        EventListener shared = new EventListener() {
        };
        // Camera2 a_2 kind 0, used as an OkHttp EventListener factory, returns the same listener
        // for any call, a null call included.
        assertSame(shared, new androidx.camera.camera2.internal.compat.workaround.a_2(0, shared).create(null));
        View view = new View(ApplicationProvider.getApplicationContext());
        List<ContentInfoCompat> received = new ArrayList<>();
        ViewCompat.setOnReceiveContentListener(view, new String[]{"image/*"}, (v, payload) -> {
            received.add(payload);
            return null;
        });
        Uri image = Uri.parse("content://images/1");
        // Committing image content through the input connection callback forwards it to the view's
        // receive-content listener, and the URI arrives in the clip.
        assertTrue(new androidx.camera.camera2.internal.compat.workaround.a_2(0, view).onCommitContent(
                new InputContentInfoCompat(image, new ClipDescription("gif", new String[]{"image/gif"}), null), 0, null));
        assertEquals(image, received.get(0).getClip().getItemAt(0).getUri());

        // CameraX's run-on-main body lets the waiting caller go even when it throws
        CountDownLatch latch = new CountDownLatch(1);
        assertThrows(IllegalStateException.class, new a_2(0, (Runnable) () -> {
            throw new IllegalStateException();
        }, latch)::run);
        // The latch has been counted down even though the body threw, and the exception still
        // reached the caller.
        assertEquals(0, latch.getCount());

        // kinds whose target is an SDK's or library's internal say so
        for (int kind : new int[]{1, 2, 3, 4, 5, 7, 13, 14, 15, 16, 17, 18}) {
            // Both arguments are null, and each of these kinds still throws
            // UnsupportedOperationException rather than failing on the nulls.
            assertThrows(UnsupportedOperationException.class, new a_2(kind, null, null)::run);
        }
    }
}
