package app.analytics;

import static org.junit.Assert.assertEquals;

import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SEAppAdButtonClickModel;
import com.reyun.solar.engine.infos.SEAppAdShowEndModel;
import com.reyun.solar.engine.infos.SEAppAdShowStartModel;
import com.reyun.solar.engine.infos.SEAppCostCoinsModel;
import com.reyun.solar.engine.infos.SEAppEndPlayModel;
import com.reyun.solar.engine.infos.SEAppGameInitInfoModel;
import com.reyun.solar.engine.infos.SEAppGetCoinsModel;
import com.reyun.solar.engine.infos.SEAppStartPlayModel;
import com.reyun.solar.engine.infos.SEAppUpdateLevelModel;
import com.reyun.solar.engine.partner.adapter.SolarEngineSDKAdapter;
import com.reyun.solar.engine.utils.SharedPreferenceManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.analytics2.LogFileFilter;
import app.analytics2.SharedPreferenceTask;

@RunWith(RobolectricTestRunner.class)
public class SolarEventTasksTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The SDK classes keep their records in static lists and a singleton map, which outlive a
     * test, so they are emptied first or earlier runs would leak into the list assertions.
     */
    @Before
    public void clearSdk() {
        SolarEngineManager.tracked.clear();
        SolarEngineSDKAdapter.tracked.clear();
        SharedPreferenceManager.getInstance().values.clear();
    }

    @Test
    public void eachEventTaskSendsItsModelThroughTheAdapterForKindZeroElseTheManager() {
        SEAppGameInitInfoModel gameInit = new SEAppGameInitInfoModel();
        SEAppAdShowStartModel showStart = new SEAppAdShowStartModel();
        SEAppAdShowEndModel showEnd = new SEAppAdShowEndModel();
        SEAppAdButtonClickModel click = new SEAppAdButtonClickModel();
        SEAppGetCoinsModel getCoins = new SEAppGetCoinsModel();
        SEAppCostCoinsModel costCoins = new SEAppCostCoinsModel();
        SEAppUpdateLevelModel level = new SEAppUpdateLevelModel();
        SEAppStartPlayModel startPlay = new SEAppStartPlayModel();
        SEAppEndPlayModel endPlay = new SEAppEndPlayModel();
        List<Object> models = Arrays.asList(gameInit, showStart, showEnd, click, getCoins, costCoins, level, startPlay, endPlay);
        // Kind 0 routes each task to the adapter and any other kind to the manager. Each pass runs
        // all nine tasks once, so each side receives the nine models exactly once.
        for (int kind : new int[]{0, 1}) {
            for (Runnable task : Arrays.<Runnable>asList(
                    new SolarGameInitTask(gameInit, kind), new SolarAdShowStartTask(showStart, kind),
                    new SolarAdShowEndTask(showEnd, kind), new SolarAdButtonClickTask(click, kind),
                    new SolarGetCoinsTask(getCoins, kind), new SolarCostCoinsTask(costCoins, kind),
                    new SolarUpdateLevelTask(level, kind), new SolarStartPlayTask(startPlay, kind),
                    new SolarEndPlayTask(endPlay, kind))) {
                task.run();
            }
        }
        // The tasks run in the same order as models, so list equality checks both the routing and
        // the call order.
        assertEquals(models, SolarEngineSDKAdapter.tracked);
        assertEquals(models, SolarEngineManager.tracked);
    }

    @Test
    public void logFileFilterPicksPackedLogsInModeZeroAndLogFilesOtherwise() throws Exception {
        File dir = folder.newFolder("logs");
        for (String name : new String[]{"se-1.log", "se-0.zip", "notes.txt"}) {
            assertEquals(true, new File(dir, name).createNewFile());
        }
        assertEquals(true, new File(dir, "old.log").mkdir());
        // Mode 0 keeps only .zip entries and mode 2 only .log files. The directory named old.log
        // must be rejected as not a file, and notes.txt matches neither mode.
        assertEquals(Arrays.asList("se-0.zip"), Arrays.asList(dir.list(new LogFileFilter(0))));
        assertEquals(Arrays.asList("se-1.log"), Arrays.asList(dir.list(new LogFileFilter(2))));
    }

    @Test
    public void preferenceTaskWritesItsValueWhenRunLater() throws Exception {
        SharedPreferenceManager manager = SharedPreferenceManager.getInstance();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The value is written only when the executor thread runs the task, not when the task is
        // built.
        executor.execute(new SharedPreferenceTask(manager, true, false, "session_count", 3));
        executor.shutdown();
        // awaitTermination returns false on timeout. Asserting true turns a stuck task into a
        // failure instead of a misleading read.
        assertEquals(true, executor.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(3, manager.values.get("session_count"));
    }
}
