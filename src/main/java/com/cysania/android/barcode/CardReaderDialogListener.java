/*
 * Forwards DialogX button clicks to CardReaderActivity's camera dialog handlers, choosing confirm
 * or cancel by the selector given at construction, and hands the handler's boolean straight back
 * to the dialog library.
 */
package com.cysania.android.barcode;

import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

public final class CardReaderDialogListener implements OnDialogButtonClickListener {
    public final int selector;
    public final CardReaderActivity activity;

    public CardReaderDialogListener(CardReaderActivity cardReaderActivity, int selector) {
        this.selector = selector;
        this.activity = cardReaderActivity;
    }

    @Override // com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
    public final boolean onClick(BaseDialog baseDialog, View view) {
        // Selector 0 means confirm and any other value means cancel. The cast requires the
        // listener to be set on a MessageDialog; any other BaseDialog type throws
        // ClassCastException.
        switch (this.selector) {
            case 0:
                return CardReaderActivity.onCameraDialogConfirm(this.activity, (MessageDialog) baseDialog, view);
            default:
                return CardReaderActivity.onCameraDialogCancel(this.activity, (MessageDialog) baseDialog, view);
        }
    }
}
