/*
 * Button click handler that runs one of two no-argument callbacks held by a GoodsDaoImpl and then
 * dismisses the dialog.
 */
package app.helpers;

import android.app.AlertDialog;
import android.view.View;

import app.shop.GoodsDaoImpl;
import kotlin.jvm.functions.Function0;

public final class ConfirmClickListener implements View.OnClickListener {
    public final int kind;
    public final GoodsDaoImpl callbacks;
    public final AlertDialog dialog;

    public ConfirmClickListener(GoodsDaoImpl goodsDaoImpl, AlertDialog alertDialog, int i) {
        this.kind = i;
        this.callbacks = goodsDaoImpl;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 runs the database callback and any other kind runs insertAdapter; the callback
        // runs before dismiss, so if it throws, the dialog stays open.
        switch (kind) {
            case 0 -> {
                ((Function0) callbacks.database).invoke();
                dialog.dismiss();
            }
            default -> {
                ((Function0) callbacks.insertAdapter).invoke();
                dialog.dismiss();
            }
        }
    }
}
