package ads.callback;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.function.Function;

/**
 * A loaded self-rendered native ad handed to the mediation layer. Its events go through callback
 * (a NativeAdCallback) to the eventListener the mediation layer sets; a click is 60004.
 */
public final class NativeAdHolder {
    public Function<SparseArray<Object>, Object> callback;
    public Function<SparseArray<Object>, Object> eventListener;
    public boolean released;
    public NativeUnifiedADData adData;

    /**
     * Goes through callback rather than eventListener, so a released holder drops the click; with
     * no callback nothing is sent.
     */
    public void notifyClicked() {
        if (callback != null) {
            SparseArray<Object> values = new SparseArray<>();
            com.bytedance.msdk.adapter.baidu.a_2.r(60004, values, -99999987, -99999985, Void.class);
            callback.apply(values);
        }
    }
}
