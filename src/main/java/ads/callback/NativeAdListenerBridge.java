/*
 * Forwards playback and ad events from the qq.e native ad listeners to the callback held in a
 * shared NativeAdHolder. Each forwarding handler checks that callback for null, builds a fresh
 * SparseArray keyed by integer codes and passes it to apply, while clicks go to
 * adHolder.notifyClicked instead. Handlers with empty bodies drop their events.
 */
package ads.callback;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.baidu.a_2;
import com.bytedance.sdk.openadsdk.d_2;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

public final class NativeAdListenerBridge implements NativeADMediaListener, NativeADEventListener {

    /**
     * The holder's callback is read again on every event, so setting or clearing it later takes
     * effect on the next event.
     */
    public final NativeAdHolder adHolder;

    public NativeAdListenerBridge(NativeAdHolder adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public void onVideoInit() {

    }

    @Override
    public void onVideoLoading() {

    }

    @Override
    public void onVideoReady() {

    }

    @Override
    public void onVideoLoaded(int videoDuration) {

    }

    @Override
    public void onVideoStart() {
        d_2.f("onVideoStart");
        // With no callback set the event is dropped, though the d_2.f call above still runs.
        if (adHolder.callback != null) {
            SparseArray<Object> objectSparseArray = new SparseArray<>();
            // The handlers calling a_2.r differ only in their first code (60018 here, 60019 pause,
            // 60020 resume, 60005 completed, 60009 exposed); the last four arguments are the same
            // in each.
            a_2.r(60018, objectSparseArray, -99999987, -99999985, Void.class);
            adHolder.callback.apply(objectSparseArray);
        }
    }

    @Override
    public void onVideoPause() {
        d_2.f("onVideoPause");
        if (adHolder.callback != null) {
            SparseArray<Object> objectSparseArray = new SparseArray<>();
            a_2.r(60019, objectSparseArray, -99999987, -99999985, Void.class);
            adHolder.callback.apply(objectSparseArray);
        }
    }

    @Override
    public void onVideoResume() {
        d_2.f("onVideoResume");
        if (adHolder.callback != null) {
            SparseArray<Object> objectSparseArray = new SparseArray<>();
            a_2.r(60020, objectSparseArray, -99999987, -99999985, Void.class);
            adHolder.callback.apply(objectSparseArray);
        }
    }

    @Override
    public void onVideoClicked() {
        d_2.f("onVideoCompleted");
        // Video clicks and ad clicks (onADClicked) both end in notifyClicked, so the holder
        // handles them alike.
        adHolder.notifyClicked();
    }

    @Override
    public void onVideoCompleted() {
        d_2.f("onVideoCompleted");
        if (adHolder.callback != null) {
            SparseArray<Object> objectSparseArray = new SparseArray<>();
            a_2.r(60005, objectSparseArray, -99999987, -99999985, Void.class);
            adHolder.callback.apply(objectSparseArray);
        }
    }

    @Override
    public void onVideoStop() {

    }

    @Override
    public void onVideoError(AdError adError) {
        d_2.f("onVideoError adError = " + adError);
        if (adHolder.callback != null) {
            SparseArray<Object> objectSparseArray = new SparseArray<>();
            // Unlike the other handlers, this array is filled directly: 60010 under -99999987,
            // Void.class under -99999985, and the error wrapped in AdErrorInfo under 50006.
            objectSparseArray.put(-99999987, 60010);
            objectSparseArray.put(-99999985, Void.class);
            objectSparseArray.put(50006, new AdErrorInfo(adError));
            adHolder.callback.apply(objectSparseArray);
        }
    }

    @Override
    public void onADExposed() {
        d_2.f("onADExposed");
        if (adHolder.callback != null) {
            SparseArray<Object> objectSparseArray = new SparseArray<>();
            a_2.r(60009, objectSparseArray, -99999987, -99999985, Void.class);
            adHolder.callback.apply(objectSparseArray);
        }
    }

    @Override
    public void onADStatusChanged() {

    }

    /**
     * This body is empty, so only playback errors through onVideoError reach the callback.
     */
    @Override
    public void onADError(AdError adError) {

    }

    @Override
    public void onADClicked() {
        d_2.f("onADClicked");
        adHolder.notifyClicked();
    }
}
