/*
 * Robolectric tests that drive the bridge classes the way the host does. Each call is a
 * SparseArray whose key -99999987 holds a call id and whose key 0 holds the argument, and it is
 * passed to the bridge's apply. Call id -99999986 returns a published value set: a SparseArray of
 * Function entries, each read by applying it to null. Because the entries are functions, a setter
 * called later shows through a set fetched earlier. The tests cover the media, info, metadata,
 * release, reset and action bridges, the class tag ids, and a config task that stores a flag taken
 * from a bridge function into shared settings.
 */
package com.lorradex.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import com.adsdk.config.ConfigManager;
import com.adsdk.config.ConfigSync;
import com.adsdk.settings.Settings;
import com.adsdk.settings.SettingsProvider;
import com.bytedance.sdk.openadsdk.core.activity.base.ConfigLoadTask;
import com.lorradex.callback.FunctionCallback;
import com.lorradex.meta.ClassTag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** The plug-in host's part: it calls the bridges with call ids and reads the value sets they publish. */
@RunWith(RobolectricTestRunner.class)
public class ValueSetBridgeTest {
    /**
     * This builds one host call: -99999987 carries the call id, -99999985 carries Object.class and
     * 0 carries the argument, which may be null.
     */
    private static SparseArray<Object> call(int id, Object argument) {
        SparseArray<Object> params = new SparseArray<>();
        params.put(-99999987, id);
        params.put(-99999985, Object.class);
        params.put(0, argument);
        return params;
    }

    /**
     * Applying the stored Function to null gives its value at the time of the read, as the media
     * test relies on.
     */
    private static Object read(Object valueSet, int key) {
        return ((Function) ((SparseArray<Object>) valueSet).get(key)).apply(null);
    }

    /**
     * A concrete media bridge whose setters only store values and whose start and stop log their
     * names, so the test can see which method each call id reached.
     */
    static class Media extends MediaControlBridge {
        boolean enabled;
        FunctionCallback callback;
        final List<String> calls = new ArrayList<>();

        public boolean isEnabled() { return enabled; }
        public void setEnabled(boolean enable) { enabled = enable; }
        public boolean isMuted() { return true; }
        public void setCallback(FunctionCallback c) { callback = c; }
        public void start() { calls.add("start"); }
        public void stop() { calls.add("stop"); }
        public List<AppInfoBridge> getInfoBridges() { return Collections.emptyList(); }
        public List<MetadataBridge> getMetadataList() { return null; }
        public boolean isActive() { return true; }
        public MetadataBridge getPrimaryMetadata() { return null; }
        public List<MetadataBridge> getExtraMetadataList() { return null; }
        public MetadataBridge getSecondaryMetadata() { return null; }
    }

    @Test
    public void mediaBridgeAnswersItsCallsAndPublishesLiveValues() {
        Media media = new Media();
        // The set is fetched before enabling: key 270008 reads false now and true after call
        // 270009 passes true, without fetching the set again.
        Object published = media.apply(call(-99999986, null));
        assertEquals(false, read(published, 270008));
        media.apply(call(270009, true));
        assertEquals(true, read(published, 270008));
        assertEquals(true, read(published, 270011));
        Function host = x -> "answered";
        // Call 270010 hands over a host function; the bridge wraps it in a FunctionCallback, whose
        // function field must be that same instance.
        media.apply(call(270010, host));
        assertSame(host, media.callback.function);
        // Call ids 271048 and 271049 must reach start and stop, in that order.
        media.apply(call(271048, null));
        media.apply(call(271049, null));
        assertEquals(List.of("start", "stop"), media.calls);
        // 270001 answers with the bridge's isActive value, boxed, and 270002 answers with its info
        // bridge list.
        assertEquals(true, media.apply(call(270001, null)));
        assertEquals(Collections.emptyList(), media.apply(call(270002, null)));
        // An unknown call id or a null call gives null instead of throwing.
        assertNull(media.apply(call(123, null)));
        assertNull(media.apply(null));
        // The ClassTag annotation on MediaControlBridge must carry exactly these four ids, in this
        // order.
        assertArrayEquals(new int[]{0, 1, 153, 124}, MediaControlBridge.class.getAnnotation(ClassTag.class).ids());
    }

    @Test
    public void infoAndMetadataBridgesPublishTheirGetters() {
        AppInfoBridge info = new AppInfoBridge() {
            public String getAppName() { return "remote"; }
            public String getSdkVersion() { return "1.0"; }
            public String getDeviceId() { return "device"; }
            public int getPlatformCode() { return 2; }
            public String getChannel() { return "xiaomi"; }
        };
        // The info bridge publishes getAppName at 271001, getPlatformCode at 271004 as a boxed 2,
        // and getChannel at 271005.
        Object set = info.apply(call(-99999986, null));
        assertEquals("remote", read(set, 271001));
        assertEquals(2, read(set, 271004));
        assertEquals("xiaomi", read(set, 271005));
        // The info bridge has no answer for 270001 and returns null.
        assertNull(info.apply(call(270001, null)));

        MetadataBridge meta = new MetadataBridge() {
            public Map<String, String> getHeaders() { return Collections.singletonMap("a", "b"); }
            public String getEndpoint() { return "/ad"; }
            public String getMethod() { return "POST"; }
            public String getContentType() { return null; }
            public String getUserAgent() { return null; }
            public String getReferer() { return null; }
            public int getTimeout() { return 3000; }
            public String getCookie() { return null; }
            public String getAccept() { return null; }
            public String getLanguage() { return null; }
            public String getRegion() { return null; }
            public String getOrigin() { return null; }
            public String getToken() { return null; }
            public String getSessionId() { return null; }
            public String getNonce() { return null; }
            public String getTrackingId() { return "track-1"; }
        };
        Object metaSet = meta.apply(call(-99999986, null));
        assertEquals("/ad", read(metaSet, 271007));
        assertEquals(3000, read(metaSet, 271012));
        assertEquals("track-1", read(metaSet, 271051));
        // A second publish call must return the very same SparseArray, so the set is built once
        // and then reused.
        assertSame(metaSet, meta.apply(call(-99999986, null)));
    }

    @Test
    public void actionReleaseAndResetRunOnTheSharedCallId() {
        List<String> ran = new ArrayList<>();
        // The release, reset and action bridges each implement one action, and all three run it on
        // the shared call id 270007.
        ReleaseBridge release = new ReleaseBridge() {
            public void release() { ran.add("release"); }
            public List<AppInfoBridge> getInfoBridges() { return null; }
            public List<MetadataBridge> getMetadataList() { return null; }
            public boolean isActive() { return false; }
            public MetadataBridge getPrimaryMetadata() { return null; }
            public List<MetadataBridge> getExtraMetadataList() { return null; }
            public MetadataBridge getSecondaryMetadata() { return null; }
        };
        ResetBridge reset = new ResetBridge() {
            public void reset() { ran.add("reset"); }
            public List<AppInfoBridge> getInfoBridges() { return null; }
            public List<MetadataBridge> getMetadataList() { return null; }
            public boolean isActive() { return false; }
            public MetadataBridge getPrimaryMetadata() { return null; }
            public List<MetadataBridge> getExtraMetadataList() { return null; }
            public MetadataBridge getSecondaryMetadata() { return null; }
        };
        ActionBridge action = new ActionBridge() {
            public void performAction() { ran.add("action"); }
            public List<AppInfoBridge> getInfoBridges() { return null; }
            public List<MetadataBridge> getMetadataList() { return null; }
            public boolean isActive() { return false; }
            public MetadataBridge getPrimaryMetadata() { return null; }
            public List<MetadataBridge> getExtraMetadataList() { return null; }
            public MetadataBridge getSecondaryMetadata() { return null; }
        };
        release.apply(call(270007, null));
        reset.apply(call(270007, null));
        action.apply(call(270007, null));
        assertEquals(List.of("release", "reset", "action"), ran);
        assertEquals(false, action.apply(call(270001, null)));
        // The action bridge's published set must be empty.
        assertEquals(0, ((SparseArray<?>) action.apply(call(-99999986, null))).size());
    }

    @Test
    public void configTaskSetsTheFlagTheBridgePublishes() {
        // The config task reads settings through the static SettingsProvider.settings and the
        // bridge through ConfigManager's singleton. Both are set before the run and cleared
        // afterwards, so later tests don't see them.
        Settings settings = new Settings();
        SettingsProvider.settings = settings;
        // ConfigSync.syncs is a static counter that earlier tests may have raised, so it is
        // compared with its value from before the run.
        int syncs = ConfigSync.syncs;
        // This bridge function answers with key 1 set to true only when the call id is the publish
        // id -99999986, and false for any other id.
        ConfigManager.getInstance().bridgeFunction = params -> {
            SparseArray<Object> values = new SparseArray<>();
            values.put(1, (Integer) params.get(-99999987) == -99999986);
            return values;
        };
        new ConfigLoadTask("config").run();
        assertTrue(settings.enabled);
        assertEquals(syncs + 1, ConfigSync.syncs);

        // With no bridge function and no settings, the task must run without throwing and without
        // counting another sync.
        ConfigManager.getInstance().bridgeFunction = null;
        settings.enabled = false;
        SettingsProvider.settings = null;
        new ConfigLoadTask("config").run();
        assertEquals(syncs + 1, ConfigSync.syncs);
    }
}
