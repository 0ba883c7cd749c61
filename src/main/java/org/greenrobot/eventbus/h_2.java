package org.greenrobot.eventbus;

import android.util.SparseArray;

import ads.mediation.bridge.BannerAdWrapper;
import ads.mediation.bridge.SlotAdLoader;

import com.cysania.android.ktslwnykq.ad.event.MiEventReporter;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.io.IOException;
import java.util.List;
import java.util.function.Function;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The app's merged listener, picked by kind. Kind 1: the OkHttp callback of a report request,
 * forwarding the answer to a MiEventReporter.ReportCallback. Kind 13: the native load listener of
 * a SlotAdLoader, the ads go to its listener as 60000 under 50005. Kind 14: the banner listener of
 * a BannerAdWrapper, the banner as 60008 under 50005 and its events to the wrapper's callback. A
 * failed load goes to the mediation loader.
 */
public final class h_2 implements Callback, NativeADUnifiedListener, UnifiedBannerADListener {
    public final int kind;
    public final Object target;

    public h_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Used by kind 1 only: target must be a ReportCallback, or the cast throws.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        ((MiEventReporter.ReportCallback) target).onFailure(String.valueOf(e.getMessage()));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read once, before the status check, so failures carry it too. A missing body
        // counts as empty.
        String body = response.body() == null ? "" : response.body().string();
        if (response.isSuccessful()) {
            ((MiEventReporter.ReportCallback) target).onSuccess(body);
        } else {
            ((MiEventReporter.ReportCallback) target).onFailure(response.code() + " " + body);
        }
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        // A null or empty list sends nothing, neither ads nor a failure.
        if (list != null && !list.isEmpty()) {
            send(((SlotAdLoader) target).listener, 60000, list);
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        // Kind 13 fails through its own loader; any other kind is treated as a banner wrapper.
        SlotAdLoader loader = kind == 13 ? (SlotAdLoader) target : ((BannerAdWrapper) target).loader;
        loader.loader.notifyAdFailed(adError.getErrorCode(), adError.getErrorMsg());
    }

    @Override
    public void onADReceive() {
        // The wrapper itself is the result sent under 50005.
        send(((BannerAdWrapper) target).callback, 60008, target);
    }

    @Override
    public void onADExposure() {
        send(((BannerAdWrapper) target).callback, 60009, null);
    }

    @Override
    public void onADClosed() {
        send(((BannerAdWrapper) target).callback, 60006, null);
    }

    @Override
    public void onADClicked() {
        send(((BannerAdWrapper) target).callback, 60004, null);
    }

    @Override
    public void onADLeftApplication() {
        send(((BannerAdWrapper) target).callback, 60012, null);
    }

    /**
     * A null function drops the event. Each message has the event code under -99999987 and a null
     * under -99999985; 50005 is added only for a non-null result.
     */
    private static void send(Function function, int event, Object result) {
        if (function != null) {
            SparseArray<Object> values = new SparseArray<>();
            values.put(-99999987, event);
            values.put(-99999985, null);
            if (result != null) {
                values.put(50005, result);
            }
            function.apply(values);
        }
    }
}
