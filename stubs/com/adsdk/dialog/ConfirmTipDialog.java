// Stand-in for a renamed part of the Pangle/CSJ ad SDK (com.adsdk, an ad service, not rebuilt): one of its landing-page dialogs.
package com.adsdk.dialog;

import android.app.Dialog;
import android.content.Context;

public class ConfirmTipDialog extends Dialog {
    public interface ConfirmListener {
        void onConfirm(Dialog dialog);
    }

    public ConfirmTipDialog(Context context) {
        super(context);
    }
}
