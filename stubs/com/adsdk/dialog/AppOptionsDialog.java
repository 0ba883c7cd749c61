// Stand-in for a renamed part of the Pangle/CSJ ad SDK (com.adsdk, an ad service, not rebuilt): the listener of one of its landing-page dialogs.
package com.adsdk.dialog;

import android.app.Dialog;

public final class AppOptionsDialog {
    public interface OptionListener {
        void onCancelClick(Dialog dialog);
        void onCloseClick(Dialog dialog);
        void onDenyClick(Dialog dialog);
        void onOptionOneClick(Dialog dialog);
        void onOptionTwoClick(Dialog dialog);
        void onOptionThreeClick(Dialog dialog);
    }
}
