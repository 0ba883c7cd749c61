package com.cysania.android.ktslwnykq.network;

import org.json.JSONObject;

/**
 * Exactly one of these methods is expected per request.
 */
public interface ApiClient$ApiCallback {
    void onFailure(String errorMsg);
    void onSuccess(JSONObject resultJson);
}
