/*
 * Tests QrCodeApiClient's channel request against a LocalServer started for each test, whose URL
 * is placed in the static ServerSettings.serverUrl for the client to read. Each test hands the
 * shared callback to requestChannelQrCode, and the callback stores the answer in success or
 * failure. The test then drives the Robolectric main looper until one of them is set. The last
 * argument is the number of retries left, and the server's failingPaths set makes the request path
 * answer with an error, which the tests switch on and off to steer the retry.
 */
package app.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cysania.android.barcode.network.ApiClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.network.ServerSettings;
import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class QrCodeApiClientTest {
    private LocalServer server;
    private JSONObject success;
    private String failure;
    /**
     * The callbacks write these fields, and JUnit makes a new instance for each test method, so
     * both fields start out null.
     */
    private final ApiClient.ApiCallback callback = new ApiClient.ApiCallback() {
        @Override
        public void onFailure(String errorMsg) {
            failure = errorMsg;
        }

        @Override
        public void onSuccess(JSONObject resultJson) {
            success = resultJson;
        }
    };

    @Before
    public void setUp() throws Exception {
        server = LocalServer.start(0);
        ServerSettings.serverUrl = server.url();
    }

    @After
    public void tearDown() {
        server.stop();
        // serverUrl is static, so it is cleared to keep a stopped server's URL out of later tests.
        ServerSettings.serverUrl = null;
    }

    private void waitForAnswer() throws InterruptedException {
        // Each round advances the main looper by 100 ms of virtual time, which runs the posted
        // callbacks, and sleeps 10 ms of real time for the server thread. The 300 rounds cap the
        // wait at about 3 s real and 30 s virtual. The loop returns early once either field is set
        // and returns quietly on timeout, which leaves the assertions to fail.
        for (int i = 0; i < 300 && success == null && failure == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    @Test
    public void channelRequestGetsTheServersAnswer() throws Exception {
        new QrCodeApiClient().requestChannelQrCode("xiaomi", callback, 0);
        waitForAnswer();

        assertEquals("小米渠道", success.getJSONObject("data").getString("title"));
    }

    @Test
    public void aFailedRequestIsRetriedWhileRetriesAreLeft() throws Exception {
        server.failingPaths.add("/qrcode/demo215");
        new QrCodeApiClient().requestChannelQrCode("xiaomi", callback, 1);
        // the failed answer schedules the retry on the main looper
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero(); i++) {
            Thread.sleep(10);
        }
        server.failingPaths.clear();
        waitForAnswer();

        assertNull(failure);
        assertEquals("小米渠道", success.getJSONObject("data").getString("title"));
    }

    @Test
    public void noRetriesLeftReportsTheFailure() throws Exception {
        server.failingPaths.add("/qrcode/demo215");
        new QrCodeApiClient().requestChannelQrCode("xiaomi", callback, 0);
        waitForAnswer();

        assertNull(success);
        // With zero retries the first error goes straight to onFailure, and its message carries
        // the status code.
        assertTrue(failure.contains("500"));
    }
}
