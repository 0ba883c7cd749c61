/*
 * Sends an asynchronous GET for a channel's QR code. It resolves the base address through
 * ServerSettings.url, adds the channel as a query parameter, logs the URL, and enqueues the call
 * on OkHttp. The response goes to a new ChannelRequestCallback, which receives this client, the
 * channel, the caller's ApiCallback and the retry count.
 */
package app.qrcode;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.zxing.pdf417.decoder.ChannelRequestCallback;
import com.cysania.android.barcode.network.ApiClient.ApiCallback;

import app.network.ServerSettings;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 二维码 API 客户端
 */
public final class QrCodeApiClient {
    public final OkHttpClient httpClient;
    public final Handler mainHandler;

    /**
     * A new OkHttpClient with default settings is made per instance, and the Handler is tied to
     * the main looper whatever thread constructs this.
     */
    public QrCodeApiClient() {
        this.httpClient = new OkHttpClient();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 请求特定渠道的二维码
     */
    public final void requestChannelQrCode(String channel, ApiCallback callback, int retryCount) {
        // The fixed string is the argument to ServerSettings.url, and its return value becomes the
        // base for the request.
        String baseUrl = ServerSettings.url("https://api.appserver.example/qrcode/demo215");

        // HttpUrl.parse returns null for a string that is not a valid http or https URL, and
        // newBuilder would then throw NullPointerException. addQueryParameter percent-encodes the
        // channel value.
        HttpUrl url = HttpUrl.parse(baseUrl)
                .newBuilder()
                .addQueryParameter("channel", channel)
                .build();

        Log.d("ApiClient", "Request URL: " + url.toString());
        Log.d("ApiClient", "Request Params: channel=" + channel);

        Request request = new Request.Builder()
                .url(url)
                .build();

        Call call = httpClient.newCall(request);
        // enqueue returns at once, and OkHttp runs the request on its own dispatcher threads.
        // retryCount is handed to the callback unchanged; this method never decrements it.
        call.enqueue(new ChannelRequestCallback(this, channel, callback, retryCount));
    }
}
