// Stand-in for a renamed part of the Pangle/CSJ ad SDK (com.adsdk, an ad service, not rebuilt): its download-information dialog.
package com.adsdk.dialog;

import android.app.Dialog;
import android.content.Context;

import com.adsdk.listener.AppInfoListener;

public class DownloadInfoDialog extends Dialog {
    public AppInfoListener appInfoListener;

    public DownloadInfoDialog(Context context) {
        super(context);
    }

    public void setAppInfoListener(AppInfoListener listener) {
        appInfoListener = listener;
    }
}
