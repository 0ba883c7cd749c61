/*
 * Builds each landing-page activity with Robolectric, constructs one of its listeners or callbacks
 * around it, raises the event by hand and checks the result. The result shows in the activity's
 * fields, views, dialogs or finishing state, or in static recorders. The static recorders and
 * appInfoListener outlive a test and are reset first. Work posted to the main looper runs only
 * when idle() is called.
 */
package com.bytedance.sdk.openadsdk.core.activity.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.adsdk.delegate.DelegateResults;
import com.adsdk.dialog.ActionDialog;
import com.adsdk.listener.AppInfoListener;
import com.adsdk.model.AdErrorInfo;
import com.adsdk.nativevideo.NativeVideoController;
import com.adsdk.stats.PlayStatsManager;
import com.adsdk.utils.ActivityActions;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The ad SDK's part: its landing-page activities create the listeners and raise their events. */
@RunWith(RobolectricTestRunner.class)
public class SdkActivityListenersTest {
    @Before
    public void setUp() {
        // These lists are static and keep their entries between tests in one run, so each test
        // starts from empty.
        ActivityActions.answers.clear();
        com.adsdk.delegate.ActivityActions.answers.clear();
        DelegateResults.results.clear();
        TTDelegateActivity.appInfoListener = null;
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nativePageButtonsCloseAndRequest() {
        TTNativePageActivity page = Robolectric.buildActivity(TTNativePageActivity.class).setup().get();
        // The click creates pendingRequest; each of its callbacks sets requestOutcome, the later
        // call overwriting the earlier one.
        page.requestButton.performClick();
        page.pendingRequest.onCancel();
        assertEquals("failed", page.requestOutcome);
        page.pendingRequest.onSuccess();
        assertEquals("success", page.requestOutcome);
        assertFalse(page.isFinishing());
        page.closeButton.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void delegateDialogsReportTheAnswerAndFinish() {
        TTDelegateActivity delegate = Robolectric.buildActivity(TTDelegateActivity.class).setup().get();
        // Each listener adds one answer, in call order. The click listener, the download callback
        // and the options deny go to ActivityActions, the URL dialog's no goes to the
        // delegate-package ActivityActions, and the action failure goes to DelegateResults.
        new DelegateDialogClickListener(delegate, "install", 1).onClick(null, 0);
        new DelegateDownloadCallback(delegate).onSuccess("apk");
        new DialogClickListener(delegate, "https://ad").onClickNo(null);
        new DelegateActionCallback(delegate, "https://ad").onFailure("timeout");
        new DelegateDialogOptionsCallback(delegate, "options", "u", "t", "k", "v").onDenyClick(null);
        assertEquals(List.of("deny install", "confirm apk", "deny options"), ActivityActions.answers);
        assertEquals(List.of("cancel https://ad"), com.adsdk.delegate.ActivityActions.answers);
        assertEquals(List.of("failure https://ad timeout"), DelegateResults.results);
        assertTrue(delegate.isFinishing());
    }

    @Test
    public void notCancelableNeutralClickSwapsDialogsAndStays() {
        TTDelegateActivity delegate = Robolectric.buildActivity(TTDelegateActivity.class).setup().get();
        delegate.actionDialog = new ActionDialog(delegate);
        delegate.actionDialog.show();
        Dialog pending = new Dialog(delegate);
        // With cancelable false the neutral click hides the action dialog and shows the pending
        // one in its place rather than finishing.
        new DelegateDialogCallback(delegate, "m", false, pending).onNeutralClick(delegate.actionDialog);
        assertTrue(pending.isShowing());
        assertFalse(delegate.actionDialog.isShowing());
        assertFalse(delegate.isFinishing());
    }

    @Test
    public void appDetailOptionsOpenTheLinksOfTheUrl() {
        TTDelegateActivity delegate = Robolectric.buildActivity(TTDelegateActivity.class).setup().get();
        // The URL carries link1 to link3 query parameters; options two and three each open their
        // own link, recorded as name and value.
        DelegateDialogOptionsCallback options = new DelegateDialogOptionsCallback(delegate, "m",
                "https://detail?link1=a&link2=b&link3=c", "target", "key", "value");
        options.onOptionTwoClick(null);
        options.onOptionThreeClick(null);
        // A URL without those parameters opens nothing, so opened holds only the two entries.
        new DelegateDialogOptionsCallback(delegate, "m", "no links", "t", "k", "v").onOptionOneClick(null);
        assertEquals(List.of("link2 b", "link3 c"), delegate.opened);
        // choices is static and not cleared in setUp, so only its membership is checked.
        assertTrue(TTDelegateActivity.choices.contains("target key=value"));

        List<String> results = new ArrayList<>();
        // DelegateResultCallback forwards to this static listener, which setUp resets to null.
        TTDelegateActivity.appInfoListener = new AppInfoListener() {
            public void onError(AdErrorInfo errorInfo) { results.add("error " + errorInfo); }
            public void onResult(int code, String message) { results.add(code + " " + message); }
        };
        DelegateResultCallback result = new DelegateResultCallback(delegate, "Game", "2.1", "Studio", 4.5f,
                "com.game", null, null, null, null, null, null, null, "Dev", null);
        result.onResult(0, "ok");
        AdErrorInfo error = new AdErrorInfo(1, "x");
        result.onError(error);
        // After the result and the error, opened holds an entry built from the app name and
        // version, and the listener got both events in order.
        assertTrue(delegate.opened.contains("app Game 2.1"));
        assertEquals(List.of("0 ok", "error " + error), results);
    }

    @Test
    public void permissionResultQueuesTheCheckAndFinishes() {
        TTDelegateActivity delegate = Robolectric.buildActivity(TTDelegateActivity.class).setup().get();
        // runs is a static counter that other tests may already have raised, so the check is
        // relative to its value here.
        int runs = PermissionCheckTask.runs;
        new PermissionRequestCallback(delegate).onPermissionRejected("android.permission.READ_PHONE_STATE");
        assertTrue(delegate.isFinishing());
        // Lets anything posted to the main looper run before the count is read.
        idle();
        assertEquals(runs + 1, PermissionCheckTask.runs);
    }

    @Test
    public void videoPageListenersDriveThePlayerAndLayout() {
        TTVideoWebPageActivity page = Robolectric.buildActivity(TTVideoWebPageActivity.class).setup().get();
        NativeVideoController controller = (NativeVideoController) page.videoController;
        // Network type 4 is passed through unchanged; after idle() the controller and the page
        // both hold it, and the web view has reloaded once.
        new NetworkChangeReceiver(page).onNetworkChanged(page, new Intent("android.net.conn.CONNECTIVITY_CHANGE"), true, 4);
        idle();
        assertEquals(4, controller.networkType);
        assertEquals(4, page.networkType);
        assertEquals(1, shadowOf(page.webView).getReloadInvocations());

        VideoFullscreenListener fullscreen = new VideoFullscreenListener(page);
        fullscreen.onFullscreenChanged(true);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) page.videoContainer.getLayoutParams();
        // -1 is MATCH_PARENT: full screen stretches the video container and hides the web view.
        assertEquals(-1, params.height);
        assertEquals(View.GONE, page.webView.getVisibility());
        fullscreen.onFullscreenChanged(false);
        params = (ViewGroup.MarginLayoutParams) page.videoContainer.getLayoutParams();
        // Leaving full screen gives the container a height of 400 and a top margin of 16 and shows
        // the web view again.
        assertEquals(400, params.height);
        assertEquals(16, params.topMargin);
        assertEquals(View.VISIBLE, page.webView.getVisibility());

        new VideoProgressListener(page).onProgressUpdate(1500, 3000);
        // The reported progress of 1500 out of 3000 reaches the PlayStatsManager singleton.
        assertEquals(1500, PlayStatsManager.getInstance().progress);
        VideoRetryCallback retry = new VideoRetryCallback(page);
        // onStart pauses the controller; onRetry sets it playing again.
        retry.onStart();
        assertEquals("paused", controller.state);
        retry.onRetry();
        assertEquals("playing", controller.state);
    }

    @Test
    public void scrollPageHoldsTheVideoOutOfView() {
        TTVideoScrollWebPageActivity page = Robolectric.buildActivity(TTVideoScrollWebPageActivity.class).setup().get();
        // A false bottom flag pauses the video and a true one plays it.
        new VideoScrollListener(page).onScrollBottom(false);
        assertEquals("paused", page.videoController.state);
        new VideoScrollListener(page).onScrollBottom(true);
        assertEquals("playing", page.videoController.state);
        // While the scroll view reports the video out of view, a starting play is suspended
        // instead.
        page.scrollView.videoVisible = false;
        new VideoPlayCallback(page).onPlayStart();
        assertEquals("suspended", page.videoController.state);

        TTWebPageActivity web = Robolectric.buildActivity(TTWebPageActivity.class).setup().get();
        WebPageRetryCallback load = new WebPageRetryCallback(web);
        load.onStart();
        // onStart sets the loading flag and the error callback clears it.
        assertTrue(web.loading);
        load.onError(-2, "offline", true);
        assertFalse(web.loading);
    }

    @Test
    public void sevenScreenPanelFollowsItsAnimationsAndTouches() {
        TTSevenScreenWebPageActivity page = Robolectric.buildActivity(TTSevenScreenWebPageActivity.class).setup().get();
        // The second argument picks the case: 4 expands the panel with a base offset of 200, 3
        // marks the title bar's animation finished and 0 finishes the activity.
        new SevenScreenAnimatorListener(page, 4).onAnimationEnd(null);
        assertTrue(page.expanded);
        assertEquals(200f, page.baseOffset, 0f);
        new SevenScreenAnimatorListener(page, 3).onAnimationEnd(null);
        assertTrue(page.titleBar.animationFinished);
        // Setting fraction 1 makes the animated value 300, the end of the range, which the update
        // listener copies into panelHeight.
        ValueAnimator height = ValueAnimator.ofInt(0, 300);
        height.setCurrentFraction(1f);
        new SevenScreenAnimatorUpdateListener(page, 0).onAnimationUpdate(height);
        assertEquals(300, page.panelHeight);
        // With the arguments in scrollX, scrollY, oldScrollX, oldScrollY order, this is a scroll
        // from y 40 back to y 0, which marks the page as at the top.
        new WebPageScrollChangeListener(page).onScrollChange(null, 0, 0, 0, 40);
        assertTrue(page.scrolledToTop);

        page.expanded = false;
        long now = SystemClock.uptimeMillis();
        // A down at (10, 10), a move 80 pixels lower and an up back near the start, all with one
        // timestamp.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
        MotionEvent move = MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 90, 0);
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 11, 10, 0);
        // Down and up are not consumed. The downward move is consumed only while the panel is
        // collapsed and passes through once it is expanded.
        assertFalse(page.panel.dispatchTouchEvent(down));
        assertFalse(page.panel.dispatchTouchEvent(up));
        assertTrue(page.panel.dispatchTouchEvent(move));
        page.expanded = true;
        assertFalse(page.panel.dispatchTouchEvent(move));

        new SevenScreenAnimatorListener(page, 0).onAnimationEnd(null);
        assertTrue(page.isFinishing());
    }

    @Test
    public void mediationConfigCarriesOnlyItsExtraData() throws Exception {
        // appendTo nests extraData under ad_extra_data. JSONObject does not override equals, so
        // the assertEquals below confirms getCustomLocalConfig returns the very object set.
        MediationConfigImpl config = new MediationConfigImpl();
        config.extraData = new JSONObject().put("refer", "reg");
        JSONObject init = new JSONObject();
        config.appendTo(init);
        assertEquals("reg", init.getJSONObject("ad_extra_data").getString("refer"));
        assertEquals(config.extraData, config.getCustomLocalConfig());
        assertNull(config.getLocalExtra());
    }
}
