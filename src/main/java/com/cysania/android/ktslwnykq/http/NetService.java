package com.cysania.android.ktslwnykq.http;

import com.cysania.android.barcode.model.IpInfo;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface NetService {
    /**
     * No base path is given; the caller passes the full address in url, and key and barcode become
     * query parameters.
     */
    @GET
    Call<Object> getShopInfo(
            @Url String url,
            @Query("key") String key,
            @Query("barcode") String barcode
    );

    /** The start-up requests: the caller's address, the ad settings and the mode choice for the channel. */
    @GET
    Observable<IpInfo> getIpInfo(@Url String url);

    @GET
    Observable<Map<String, Object>> getAdStatus(@Url String url, @Query("channel") String channel);

    @GET
    Observable<Map<String, Object>> getFullInfo(@Url String url, @Query("channel") String channel);
}
