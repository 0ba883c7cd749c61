package com.lorradex.ao;

import org.json.JSONException;
import org.json.JSONObject;

/** Adds the app's own values to a JSON object before it is sent. */
public interface st {
    /**
     * Called with the object to fill. Any put inside may throw JSONException to the caller.
     */
    void st(JSONObject json) throws JSONException;
}
