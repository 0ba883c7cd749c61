/*
 * Posts each log message as a plain-text body to the log upload URL through the shared OkHttp
 * client, and reports back through function callbacks. uploadLog stores the three callbacks and
 * calls send, which copies them into locals before enqueuing. A network error or a non-2xx status
 * adds the message to failed. A 2xx body is parsed with Gson into a LogResponse.
 */
package com.cysania.android.ktslwnykq.network.telemetry;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.network.ServerSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.cysania.android.barcode.model.LogResponse;
import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads log messages to the app's server, one POST per message. Messages whose upload failed are
 * kept in failed until sent again.
 */
public final class TelemetryUploadManager {
    /**
     * Synchronized because OkHttp runs the enqueued callbacks on its own threads, which add to
     * this set while other code may read it.
     */
    public final Set<String> failed = Collections.synchronizedSet(new HashSet<>());
    private Function1 onSuccess;
    private Function1 onFailure;
    private Function2 onError;

    public void uploadLog(String message, Function1 onSuccess, Function1 onFailure, Function2 onError) {
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.onError = onError;
        send(message);
    }

    /**
     * Can be called on its own to send a message again; it then answers to whatever callbacks the
     * last uploadLog stored.
     */
    public void send(String message) {
        // this upload answers to the callbacks given with it, whatever a later upload sets
        Function1 onSuccess = this.onSuccess;
        Function1 onFailure = this.onFailure;
        Function2 onError = this.onError;
        Request request = new Request.Builder()
                .url(ServerSettings.url("https://api.appserver.example/log/upload"))
                .post(RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), message))
                .build();
        ((OkHttpClient) TelemetryLazies.httpClient.getValue()).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed.add(message);
                onFailure.invoke(String.valueOf(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read in full before the status check, so the error path also gets the server's
                // text; a missing body becomes an empty string.
                String body = response.body() == null ? "" : response.body().string();
                if (response.isSuccessful()) {
                    onSuccess.invoke(new Gson().fromJson(body, LogResponse.class));
                } else {
                    failed.add(message);
                    onError.invoke(response.code(), body);
                }
            }
        });
    }

    /**
     * Does nothing; it fits where a two-argument progress function is expected.
     */
    public static Object ignoreProgress(Integer sent, Integer total) {
        return Unit.INSTANCE;
    }

    /**
     * Joins code and message with a space, so 404 and "Not Found" reach the target as "404 Not
     * Found".
     */
    public static Object reportHttpError(Function1 target, int code, String message) {
        return target.invoke(code + " " + message);
    }
}
