package com.bumptech.glide;

import com.bytedance.sdk.openadsdk.core.activity.base.NetworkChangeReceiver;
import com.downloader.core.Downloader;

import download.delete.DeleteTaskClickListener;

/**
 * The app's merged Runnable, picked by kind. Kind 3: the network is back on a landing page, so its
 * web page loads again. Kind 15: a download paused to go on over Wi-Fi only is resumed.
 */
public final class k_2 implements Runnable {
    public final int kind;
    public final Object target;

    public k_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                ((NetworkChangeReceiver) target).activity.webView.reload();
                break;
            default:
                DeleteTaskClickListener listener = (DeleteTaskClickListener) target;
                Downloader.getInstance(listener.activity).resume(listener.downloadInfo.getId());
                break;
        }
    }
}
