/*
 * Turns a native ad's event and media listener callbacks into calls on a shared AdCallbackHolder.
 * Exposure and the video start, pause, resume and completion callbacks each build a fresh
 * SparseArray tagged with their own numeric code and pass it to the holder's eventCallback. Both
 * click callbacks go to the holder's handleClick. A video error also carries the AdError, wrapped
 * in AdErrorInfo. The other callbacks do nothing.
 */
package ads.callback;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

// 将原生广告的事件和视频回调转发给 AdCallbackHolder
public final class NativeAdEventForwarder implements NativeADMediaListener, NativeADEventListener {

    /**
     * eventCallback is read from the holder on every event rather than cached here, so a callback
     * assigned to the holder after construction still receives later events.
     */
    public final AdCallbackHolder callbackHolder;

    public NativeAdEventForwarder(AdCallbackHolder callbackHolder) {
        this.callbackHolder = callbackHolder;
    }

    @Override
    public void onADExposed() {
        com.bytedance.sdk.openadsdk.d_2.f("onADExposed");
        // Events that arrive while no callback is set are dropped, not queued.
        if (callbackHolder.eventCallback != null) {
            SparseArray array = new SparseArray<>();
            // 事件码放在 -99999987，返回类型放在 -99999985
            com.bytedance.msdk.adapter.baidu.a_2.r(60009, array, -99999987, -99999985, Void.class);
            callbackHolder.eventCallback.apply(array);
        }
    }

    @Override
    public void onADClicked() {
        com.bytedance.sdk.openadsdk.d_2.f("onADClicked");
        callbackHolder.handleClick();
    }

    /**
     * Ad-level errors are not forwarded; only onVideoError reaches the callback.
     */
    @Override
    public void onADError(AdError adError) {

    }

    @Override
    public void onADStatusChanged() {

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
    public void onVideoStart() {
        com.bytedance.sdk.openadsdk.d_2.f("onVideoStart");
        if (callbackHolder.eventCallback != null) {
            SparseArray array = new SparseArray<>();
            // Each video phase uses its own code: 60018 start, 60019 pause, 60020 resume and 60005
            // completion. A receiver tells the phases apart only by these codes, so they must stay
            // distinct.
            com.bytedance.msdk.adapter.baidu.a_2.r(60018, array, -99999987, -99999985, Void.class);
            callbackHolder.eventCallback.apply(array);
        }
    }

    @Override
    public void onVideoPause() {
        com.bytedance.sdk.openadsdk.d_2.f("onVideoPause");
        if (callbackHolder.eventCallback != null) {
            SparseArray array = new SparseArray<>();
            com.bytedance.msdk.adapter.baidu.a_2.r(60019, array, -99999987, -99999985, Void.class);
            callbackHolder.eventCallback.apply(array);
        }
    }

    @Override
    public void onVideoResume() {
        com.bytedance.sdk.openadsdk.d_2.f("onVideoResume");
        if (callbackHolder.eventCallback != null) {
            SparseArray array = new SparseArray<>();
            com.bytedance.msdk.adapter.baidu.a_2.r(60020, array, -99999987, -99999985, Void.class);
            callbackHolder.eventCallback.apply(array);
        }
    }

    @Override
    public void onVideoCompleted() {
        com.bytedance.sdk.openadsdk.d_2.f("onVideoCompleted");
        if (callbackHolder.eventCallback != null) {
            SparseArray array = new SparseArray<>();
            com.bytedance.msdk.adapter.baidu.a_2.r(60005, array, -99999987, -99999985, Void.class);
            callbackHolder.eventCallback.apply(array);
        }
    }

    @Override
    public void onVideoLoaded(int i) {

    }

    @Override
    public void onVideoError(AdError adError) {
        com.bytedance.sdk.openadsdk.d_2.f("onVideoError adError = " + adError);
        if (callbackHolder.eventCallback != null) {
            SparseArray array = new SparseArray<>();
            // Unlike the other events, this one fills the array itself under the same two keys,
            // with code 60010, and adds the wrapped error under key 50006.
            array.put(-99999987, 60010);
            array.put(-99999985, Void.class);
            array.put(50006, new AdErrorInfo(adError));
            callbackHolder.eventCallback.apply(array);
        }
    }

    @Override
    public void onVideoStop() {

    }

    @Override
    public void onVideoClicked() {
        com.bytedance.sdk.openadsdk.d_2.f("onVideoClicked");
        // Video clicks take the same path as ad clicks, so the holder handles one kind of click
        // whichever view was tapped.
        callbackHolder.handleClick();
    }
}
