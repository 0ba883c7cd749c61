/*
 * Robolectric tests for the SDK initializer's stage hooks and for the buttons of the download
 * delete dialog. The initializer test checks the stage annotation and then calls initSdk, startSdk
 * and stopSdk in that order, checking the static and singleton state each hook sets. The delete
 * tests click a DeleteTaskClickListener's positive button on a real activity, and each task's
 * outcome is read from the Downloader singleton's states map, keyed by task id.
 */
package download.delete;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.adsdk.core.CoreManager;
import com.adsdk.lifecycle.SdkInitializer;
import com.adsdk.meta.SdkStages;
import com.adsdk.service.ServiceManager;
import com.adsdk.utils.SdkInitHelper;
import com.downloader.core.Downloader;
import com.downloader.model.DownloadInfo;
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The SDK's part: it runs the start-up hooks at their tagged stages and the downloader's delete dialog buttons. */
@RunWith(RobolectricTestRunner.class)
public class SdkHooksTest {
    @Test
    public void initializerHooksRunAtTheTaggedStages() {
        SdkInitializer initializer = new SdkInitializer();
        // The SdkStages annotation must list exactly these four stages, in this order.
        assertArrayEquals(new int[]{0, 1, 17, 18}, SdkInitializer.class.getAnnotation(SdkStages.class).stages());
        Application app = RuntimeEnvironment.getApplication();
        initializer.initSdk(app);
        initializer.startSdk();
        initializer.stopSdk();
        // initSdk must store the application in SdkInitHelper.context, startSdk must mark
        // CoreManager started and stopSdk must mark ServiceManager stopped.
        assertSame(app, SdkInitHelper.context);
        assertTrue(CoreManager.getInstance().started);
        assertTrue(ServiceManager.getInstance().stopped);
        assertEquals(0, initializer.getSdkType());
    }

    /**
     * Downloader is a singleton, so its states persist across tests, which is why each test uses
     * its own task ids.
     */
    private static Downloader downloader() {
        return Downloader.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void wifiButtonPausesThenResumesOverWifiOnly() {
        DownloadTaskDeleteActivity activity = Robolectric.buildActivity(DownloadTaskDeleteActivity.class).setup().get();
        DownloadInfo info = new DownloadInfo(7);
        downloader().resume(7);
        // With -1 (DialogInterface.BUTTON_POSITIVE), the flag true and both codes 1, the click
        // must set onlyWifi, pause task 7 and finish the activity.
        new DeleteTaskClickListener(activity, true, info, 1, 1).onClick(null, -1);
        assertTrue(info.onlyWifi);
        assertEquals("paused", downloader().states.get(7));
        assertTrue(activity.isFinishing());
        // The resume runs later on the main looper; advancing it by 100 ms runs it and puts task 7
        // back to downloading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("downloading", downloader().states.get(7));
    }

    @Test
    public void deleteButtonsDeleteOnlyWhereTheCodeSays() {
        DownloadTaskDeleteActivity activity = Robolectric.buildActivity(DownloadTaskDeleteActivity.class).setup().get();
        // Of the three flag and code combinations, the first two delete their tasks, while the
        // third leaves task 10 with no state recorded.
        new DeleteTaskClickListener(activity, false, new DownloadInfo(8), 0, 1).onClick(null, -1);
        assertEquals("deleted", downloader().states.get(8));
        new DeleteTaskClickListener(activity, true, new DownloadInfo(9), 0, 0).onClick(null, -1);
        assertEquals("deleted", downloader().states.get(9));
        new DeleteTaskClickListener(activity, false, new DownloadInfo(10), 0, 0).onClick(null, -1);
        assertNull(downloader().states.get(10));
        assertTrue(activity.isFinishing());
    }
}
