package com.cysania.android.ktslwnykq.http;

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
}
