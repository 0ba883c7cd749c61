package app.network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 实例持有者
 */
public final class RetrofitHolder {
    public static RetrofitHolder instance = new RetrofitHolder();

    public final Retrofit retrofit;

    public RetrofitHolder() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs the headers and the full bodies of every request and response.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Connect, write and read each get their own 30-second limit.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();

        // Retrofit requires the base URL to end in '/'. Gson converts the bodies, and the RxJava2
        // adapter lets service methods return Rx types. Callbacks answer on the main thread, as
        // Retrofit does by itself only on Dalvik.
        Handler main = new Handler(Looper.getMainLooper());
        retrofit = new Retrofit.Builder()
                .client(client)
                .callbackExecutor(main::post)
                .baseUrl("https://api.tanshuapi.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
