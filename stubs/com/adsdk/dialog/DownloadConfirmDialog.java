// Stand-in for a renamed part of the Pangle/CSJ ad SDK (com.adsdk, an ad service, not rebuilt): the listener of its download-confirm dialog.
package com.adsdk.dialog;

public final class DownloadConfirmDialog {
    public interface ResultListener {
        void onFailure(String message);

        void onSuccess(String message);
    }
}
