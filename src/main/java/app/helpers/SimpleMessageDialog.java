/*
 * Dialog that shows a single text message using the dialog_message layout.
 */
package app.helpers;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.cysania.android.barcode.R;

public final class SimpleMessageDialog extends Dialog {
    /**
     * Must be set before the dialog is first created, because onCreate copies it into the TextView
     * once and later changes are not shown.
     */
    public String message;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_message);
        ((TextView) findViewById(R.id.message)).setText(this.message);
    }

    public SimpleMessageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
