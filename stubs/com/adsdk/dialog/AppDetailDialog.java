// Stand-in for a renamed part of the Pangle/CSJ ad SDK (com.adsdk, an ad service, not rebuilt): the listener of one of its landing-page dialogs.
package com.adsdk.dialog;

import android.app.Dialog;

public final class AppDetailDialog {
    public interface ClickListener {
        void onCloseClick(Dialog dialog);
        void onNegativeClick(Dialog dialog);
        void onPositiveClick(Dialog dialog);
        void onProceed();
        void onSecondaryClick(Dialog dialog);
    }
}
