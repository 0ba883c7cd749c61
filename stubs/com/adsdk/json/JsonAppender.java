// Stand-in for a renamed part of the Pangle/CSJ ad SDK (com.adsdk, an ad service, not rebuilt): a part of its init JSON.
package com.adsdk.json;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonAppender {
    void appendTo(JSONObject json) throws JSONException;
}
