// Stand-in for the Pangle/CSJ ad SDK's delegate activity for download and permission dialogs (an ad service, not
// rebuilt): it holds its dialogs and keeps the pages it opens and the choices it reports.
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.app.Activity;

import com.adsdk.dialog.ActionDialog;
import com.adsdk.dialog.AlternateActionDialog;
import com.adsdk.dialog.ConfirmTipDialog;
import com.adsdk.dialog.DownloadInfoDialog;
import com.adsdk.listener.AppInfoListener;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class TTDelegateActivity extends Activity {
    public static AppInfoListener appInfoListener;
    public static final List<String> choices = new ArrayList<>();
    public ConfirmTipDialog confirmTipDialog;
    public DownloadInfoDialog downloadInfoDialog;
    public ActionDialog actionDialog;
    public AlternateActionDialog alternateActionDialog;
    public final List<String> opened = new ArrayList<>();

    public static ConfirmTipDialog getConfirmTipDialog(TTDelegateActivity activity) {
        return activity.confirmTipDialog;
    }

    public static DownloadInfoDialog getDownloadInfoDialog(TTDelegateActivity activity) {
        return activity.downloadInfoDialog;
    }

    public static ActionDialog getActionDialog(TTDelegateActivity activity) {
        return activity.actionDialog;
    }

    public static AlternateActionDialog getAlternateActionDialog(TTDelegateActivity activity) {
        return activity.alternateActionDialog;
    }

    public static AppInfoListener getAppInfoListener() {
        return appInfoListener;
    }

    public static void openDetail(TTDelegateActivity activity, String url, String message, boolean fromDialog, DownloadInfoDialog dialog) {
        activity.opened.add("detail " + url);
    }

    public static void openLink(TTDelegateActivity activity, String link, String message, int index, boolean fromDialog, DownloadInfoDialog dialog) {
        activity.opened.add("link" + index + " " + link);
    }

    public static void reportChoice(String target, String key, String value) {
        choices.add(target + " " + key + "=" + value);
    }

    public static void showAppDetail(TTDelegateActivity activity, String appName, String appVersion, String authorName, float score, String packageName, String iconUrl, JSONArray permissions, String permissionsUrl, String versionDesc, String downloadUrl, String privacyUrl, String functionDesc, String funcUrl, String developerName, String extraInfo) {
        activity.opened.add("app " + appName + " " + appVersion);
    }
}
