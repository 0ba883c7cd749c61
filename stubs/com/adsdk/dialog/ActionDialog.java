// Stand-in for a renamed part of the Pangle/CSJ ad SDK (com.adsdk, an ad service, not rebuilt): one of its landing-page dialogs.
package com.adsdk.dialog;

import android.app.Dialog;
import android.content.Context;

public class ActionDialog extends Dialog {
    public interface ActionListener {
        void onCancel(Dialog dialog);
        void onNeutralClick(Dialog dialog);
        void onPositiveClick(Dialog dialog);
    }

    public ActionDialog(Context context) {
        super(context);
    }
}
