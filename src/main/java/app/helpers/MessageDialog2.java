package app.helpers;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.cysania.android.barcode.R;

public final class MessageDialog2 extends Dialog {
    /**
     * Set this before the first show. onCreate reads it only once, so later changes are not
     * displayed.
     */
    public String message;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492939);
        ((TextView) findViewById(R.id.message)).setText(this.message);
    }

    public MessageDialog2(Context context, int i) {
        super(context, i);
    }
}
