/*
 * Mediation config that holds a single JSON object of extra data. That object is both written into
 * outgoing JSON under ad_extra_data and returned as the custom local config. Every other
 * IMediationConfig getter returns a fixed default: false for boolean flags and null for strings,
 * maps and the segment user info.
 */
package com.bytedance.sdk.openadsdk.core.activity.base;

import com.adsdk.json.JsonAppender;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class MediationConfigImpl implements JsonAppender, IMediationConfig {
    /**
     * Stays null until a caller assigns it. While it is null, getCustomLocalConfig returns null,
     * and the put in appendTo removes any existing ad_extra_data key instead of adding one.
     */
    public JSONObject extraData;

    @Override // com.adsdk.json.JsonAppender
    public final void appendTo(JSONObject jSONObject) throws JSONException {
        // The object itself is stored under the key, so whatever extraData holds at call time is
        // what gets serialized.
        jSONObject.put("ad_extra_data", extraData);
    }

    @Override // com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig
    public final boolean getHttps() {
        // This returns false whatever extraData holds, as do the other boolean flags below.
        return false;
    }

    @Override // com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig
    public final Map getLocalExtra() {
        // Returns null rather than an empty map, so callers reading local extras must handle null.
        return null;
    }

    @Override // com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig
    public final JSONObject getCustomLocalConfig() {
        return extraData;
    }

    @Override // com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig
    public final boolean isSupportSplashZoomout() {
        return false;
    }

    @Override // com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig
    public final String getOpensdkVer() {
        // The version, app id, publisher id and segment user info getters all give null, so
        // callers must handle null for these values.
        return null;
    }

    @Override // com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig
    public final MediationConfigUserInfoForSegment getMediationConfigUserInfoForSegment() {
        return null;
    }

    @Override // com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig
    public final boolean isOpenAdnTest() {
        return false;
    }

    @Override // com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig
    public final boolean isSupportH265() {
        return false;
    }

    @Override // com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig
    public final String wxAppId() {
        return null;
    }

    @Override // com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig
    public final String getPublisherDid() {
        return null;
    }

    @Override // com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig
    public final boolean isWxInstalled() {
        return false;
    }
}
