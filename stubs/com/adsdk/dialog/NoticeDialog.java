// Stand-in for a renamed part of the Pangle/CSJ ad SDK (com.adsdk, an ad service, not rebuilt): the listener of one of its landing-page dialogs.
package com.adsdk.dialog;

import android.app.Dialog;

public final class NoticeDialog {
    public interface OnCloseListener {
        void onDismissed(Dialog dialog);
    }
}
