/*
 * Handles the answer to a channel request. A network error, a non-2xx status and a body that is
 * not a JSON object each go to retryOrFail, with modes 0, 1 and 2. A parsed object is posted to
 * the client's main handler together with the callback.
 */
package com.google.zxing.pdf417.decoder;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.utils.a_2;

import com.cysania.android.barcode.network.ApiClient.ApiCallback;

import org.json.JSONObject;

import java.io.IOException;

import app.qrcode.ChannelRequestTask;
import app.qrcode.QrCodeApiClient;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The channel request's OkHttp callback: a failure is retried while retries are left, an answer
 * goes to the ApiCallback on the main thread.
 */
public final class ChannelRequestCallback implements Callback {
    public final QrCodeApiClient client;
    public final String channel;
    public final ApiCallback callback;
    /**
     * The number of retries still allowed for this request; it is logged and passed unchanged to
     * the retry task.
     */
    public final int retryCount;

    public ChannelRequestCallback(QrCodeApiClient client, String channel, ApiCallback callback, int retryCount) {
        this.client = client;
        this.channel = channel;
        this.callback = callback;
        this.retryCount = retryCount;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException error) {
        retryOrFail(0, "网络请求失败: " + error.getMessage());
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        // Read before the status check, so the body is always consumed; an empty or non-object
        // body makes the JSONObject constructor throw and lands in mode 2.
        String body = response.body() == null ? "" : response.body().string();
        if (!response.isSuccessful()) {
            retryOrFail(1, "服务器错误: " + response.code());
            return;
        }
        try {
            JSONObject json = new JSONObject(body);
            client.mainHandler.post(new a_2(12, callback, json));
        } catch (Exception parseError) {
            retryOrFail(2, "数据解析失败: " + parseError.getMessage());
        }
    }

    private void retryOrFail(int mode, String message) {
        Log.e("ApiClient", message + ", retries left: " + retryCount);
        // With 2 retries left, the request is rescheduled on the main handler after 1000 ms; at 0
        // the message goes to the callback instead.
        if (retryCount > 0) {
            client.mainHandler.postDelayed(new ChannelRequestTask(this, channel, callback, retryCount, mode), 1000L);
        } else {
            client.mainHandler.post(new a_2(11, callback, message));
        }
    }
}
