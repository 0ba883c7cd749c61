/*
 * Holds ApiCallback, which receives either an error message on failure or the result JSON on
 * success.
 */
package com.cysania.android.barcode.network;

import org.json.JSONObject;

/**
 * The app server's callback types.
 */
public final class ApiClient {
    private ApiClient() {
    }

    public interface ApiCallback {
        void onFailure(String errorMsg);
        void onSuccess(JSONObject resultJson);
    }
}
