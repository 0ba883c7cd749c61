/*
 * Holds the details of one app, captured at construction, until an app info request answers. On a
 * result it asks the delegate activity to show the app detail with those details, clears the app
 * info listener of the download info dialog, and forwards the code and message to the activity's
 * static app info listener. On an error it only forwards the error. Because the outer listener is
 * read at answer time, whichever listener is set then receives the answer.
 */
package com.bytedance.sdk.openadsdk.core.activity.base;

import com.adsdk.listener.AppInfoListener;
import com.adsdk.model.AdErrorInfo;

import org.json.JSONArray;

public final class DelegateResultCallback implements AppInfoListener {
    public final TTDelegateActivity activity;
    public final JSONArray permissions;
    public final String permissionsUrl;
    public final String packageName;
    public final String appVersion;
    /**
     * Passed unchanged to showAppDetail; this callback never checks its range.
     */
    public final float score;
    public final String developerName;
    public final String appName;
    public final String versionDesc;
    public final String downloadUrl;
    public final String authorName;
    public final String privacyUrl;
    public final String functionDesc;
    public final String extraInfo;
    public final String funcUrl;

    public DelegateResultCallback(TTDelegateActivity activity, String appName, String appVersion, String authorName, float score, String packageName, JSONArray permissions, String permissionsUrl, String versionDesc, String downloadUrl, String privacyUrl, String functionDesc, String funcUrl, String developerName, String extraInfo) {
        this.activity = activity;
        this.appName = appName;
        this.appVersion = appVersion;
        this.authorName = authorName;
        this.score = score;
        this.packageName = packageName;
        this.permissions = permissions;
        this.permissionsUrl = permissionsUrl;
        this.versionDesc = versionDesc;
        this.downloadUrl = downloadUrl;
        this.privacyUrl = privacyUrl;
        this.functionDesc = functionDesc;
        this.funcUrl = funcUrl;
        this.developerName = developerName;
        this.extraInfo = extraInfo;
    }

    @Override
    public final void onError(AdErrorInfo errorInfo) {
        // The received error is passed on to the outer listener.
        if (TTDelegateActivity.getAppInfoListener() != null) {
            TTDelegateActivity.getAppInfoListener().onError(errorInfo);
        }
    }

    @Override
    public final void onResult(int code, String message) {
        String developer = this.developerName;
        String extra = this.extraInfo;
        // An empty string fills the argument between the package name and the permissions; every
        // other argument is a value stored at construction.
        TTDelegateActivity.showAppDetail(this.activity, this.appName, this.appVersion, this.authorName, this.score, this.packageName, "", this.permissions, this.permissionsUrl, this.versionDesc, this.downloadUrl, this.privacyUrl, this.functionDesc, this.funcUrl, developer, extra);
        if (TTDelegateActivity.getDownloadInfoDialog(this.activity) != null) {
            // Null is cast so that the AppInfoListener overload is chosen; this runs only after
            // the detail has been shown.
            TTDelegateActivity.getDownloadInfoDialog(this.activity).setAppInfoListener((AppInfoListener)null);
        }
        // The outer listener is told last, after the detail is shown and the dialog's listener is
        // cleared.
        if (TTDelegateActivity.getAppInfoListener() != null) {
            TTDelegateActivity.getAppInfoListener().onResult(code, message);
        }
    }
}
