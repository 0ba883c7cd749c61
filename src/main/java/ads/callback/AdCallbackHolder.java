package ads.callback;

import android.util.SparseArray;

import java.util.function.Function;

/** A native ad's link to the mediation layer: events go to eventCallback, a click as 60004. */
public final class AdCallbackHolder {
    public Function<SparseArray<Object>, Object> eventCallback;

    /**
     * With no eventCallback set, the click is dropped.
     */
    public void handleClick() {
        if (eventCallback != null) {
            SparseArray<Object> values = new SparseArray<>();
            // values goes through this call with the click code 60004 and both keys before
            // eventCallback receives it.
            com.bytedance.msdk.adapter.baidu.a_2.r(60004, values, -99999987, -99999985, Void.class);
            eventCallback.apply(values);
        }
    }
}
