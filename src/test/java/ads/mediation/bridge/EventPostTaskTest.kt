/*
 * Exercises EventPostTask, a Runnable whose constructor chooses its job. Built with an EventBus,
 * it queues events and delivers each one on a thread other than the caller's. Built with a kind
 * number and two arguments, it does one job when run: kind 2 moves a view into a dialog's root,
 * kind 6 resumes a coroutine, and kinds 0, 1, 3, 4 and 5 hand an activity, a value or a view to an
 * ad holder. Each test starts from reset GDTAdSdk state and a fresh Robolectric activity.
 */
package ads.mediation.bridge

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.baidu.oauth.sdkbqt.auth.i_2
import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kwad.sdk.api.KsInterstitialAd
import com.qq.e.ads.splash.SplashAD
import com.qq.e.comm.managers.GDTAdSdk
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class EventPostTaskTest {
    /**
     * Records the text and the thread it arrived on, so the test can check that delivery left the
     * calling thread.
     */
    class TextSubscriber {
        val received = CompletableFuture<Pair<String, Thread>>()

        @Subscribe
        fun onText(text: String) {
            received.complete(text to Thread.currentThread())
        }
    }

    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // Clears what other tests configured on GDTAdSdk before this one runs.
        GDTAdSdk.resetStandIn()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @Test
    fun thePosterDeliversAQueuedEventToTheSubscriberOnTheWorkerThread() {
        val bus = EventBus()
        val subscriber = TextSubscriber()
        bus.register(subscriber)

        val poster = EventPostTask(bus)
        poster.enqueue("remote saved")

        // Waits up to five seconds; if the event never arrives, get throws TimeoutException and
        // the test fails.
        val (text, thread) = subscriber.received.get(5, TimeUnit.SECONDS)
        assertEquals("remote saved", text)
        assertNotSame(Thread.currentThread(), thread)
        // a run with nothing queued breaks the one run per event pairing
        assertThrows(IllegalStateException::class.java) { poster.run() }
    }

    @Test
    fun theDialogKindAttachesTheViewToTheDialogsRootOnce() {
        val dialog = MessageDialog("title", "message")
        val view = View(activity)
        view.tag = dialog
        val oldParent = FrameLayout(activity)
        oldParent.addView(view)

        // Kind 2 takes the view out of oldParent and adds it to the dialog's root frame layout.
        EventPostTask(2, dialog, view).run()
        val root = dialog.rootFrameLayout
        assertSame(root, view.parent)
        assertEquals(0, oldParent.childCount)

        // A second run, with the view already in the root, still leaves exactly one copy there.
        EventPostTask(2, dialog, view).run()
        assertEquals(1, (0 until root.childCount).count { root.getChildAt(it) === view })
    }

    @Test
    fun theCoroutineKindResumesTheContinuationOnTheThreadThatRunsIt() {
        val executor = Executors.newSingleThreadExecutor()
        val dispatcher = executor.asCoroutineDispatcher()
        val continuation = CompletableFuture<CancellableContinuation<Unit>>()
        val resumedOn = CompletableFuture<Thread>()
        CoroutineScope(dispatcher).launch {
            suspendCancellableCoroutine<Unit> { continuation.complete(it) }
            resumedOn.complete(Thread.currentThread())
        }
        // By now the coroutine is suspended on the executor's only thread, and its continuation
        // has been captured for the task.
        val suspended = continuation.get(5, TimeUnit.SECONDS)
        executor.submit {}.get(5, TimeUnit.SECONDS) // the coroutine has given its thread up

        // Kind 6 resumes the continuation on the thread that calls run, not on the executor. That
        // is why resumedOn is already complete when run returns, and getNow can read it without
        // waiting.
        EventPostTask(6, dispatcher, suspended).run()
        assertSame(Thread.currentThread(), resumedOn.getNow(null))
        executor.shutdown()
    }

    @Test
    fun theAdKindsReachTheirHolders() {
        val interstitial = InterstitialAdWrapper()
        // Kind 0 leaves the wrapper with an interstitial ad set.
        EventPostTask(0, interstitial, activity).run()
        assertNotNull(interstitial.interstitialAd)

        val auth = i_2()
        EventPostTask(1, auth, "code").run()
        EventPostTask(1, auth, "later").run()
        // Kind 1 keeps only the first string it is given; the second run with "later" does not
        // replace "code".
        assertEquals("code", auth.result)

        val handler = InitConfigHandler()
        val config = MediationInitConfig()
        // Kind 3 stores the very config object on the handler.
        EventPostTask(3, handler, config).run()
        assertSame(config, handler.config)

        // a detached container is attached unseen while the splash shows, then let go
        val splash = SplashAdHolder()
        splash.splashAd = SplashAD()
        val container = FrameLayout(activity)
        container.addView(View(activity))
        val oldChild = container.getChildAt(0)
        var attachedWhileShown = false
        container.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                attachedWhileShown = container.alpha == 0f
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
        EventPostTask(4, splash, container).run()
        assertTrue(attachedWhileShown)
        // Afterwards the container has no parent, its alpha is back at 1, and it holds one child
        // that is not the child it had before.
        assertNull(container.parent)
        assertEquals(1f, container.alpha)
        assertEquals(1, container.childCount)
        assertNotSame(oldChild, container.getChildAt(0))

        val fullscreen = FullscreenAdHolder()
        fullscreen.muted = true
        fullscreen.interstitialAd = KsInterstitialAd()
        // Kind 5 shows the holder's ad on the activity, and the muted flag turns into
        // videoSoundEnable false in the config it is shown with.
        EventPostTask(5, fullscreen, activity).run()
        assertSame(activity, fullscreen.interstitialAd.shownOn)
        assertFalse(fullscreen.interstitialAd.shownConfig.videoSoundEnable)
    }
}
