package org.greenrobot.eventbus;

import com.cysania.android.ktslwnykq.ad.event.MiEventReporter;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The app's merged listener, picked by kind. Kind 1: the OkHttp callback of a report request,
 * forwarding the answer to a MiEventReporter.ReportCallback.
 */
public final class h_2 implements Callback {
    public final int kind;
    public final Object target;

    public h_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ((MiEventReporter.ReportCallback) target).onFailure(String.valueOf(e.getMessage()));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String body = response.body() == null ? "" : response.body().string();
        if (response.isSuccessful()) {
            ((MiEventReporter.ReportCallback) target).onSuccess(body);
        } else {
            ((MiEventReporter.ReportCallback) target).onFailure(response.code() + " " + body);
        }
    }
}
