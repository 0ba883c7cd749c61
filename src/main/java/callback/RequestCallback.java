package callback;

import android.os.Handler;
import android.os.Looper;

/** A Baidu pass request's callback on the given looper, with what the request was made from. */
public final class RequestCallback extends Handler {
    public final Object owner;
    public final Object descriptor;
    public final Object request;
    public final String func;
    public final ResponseListener listener;

    public RequestCallback(Object owner, Looper looper, Object descriptor, Object request, String func, ResponseListener listener) {
        // Messages run on the given looper's thread; the other fields are kept as given, null
        // included.
        super(looper);
        this.owner = owner;
        this.descriptor = descriptor;
        this.request = request;
        this.func = func;
        this.listener = listener;
    }
}
