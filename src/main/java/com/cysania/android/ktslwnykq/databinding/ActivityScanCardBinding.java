/*
 * Inflates the card reader layout and binds back, close, the card text view and the copy button by
 * id.
 */
package com.cysania.android.ktslwnykq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.cysania.android.barcode.R;

/**
 * The ID-card reader: back, close, the card's text and copy.
 */
public final class ActivityScanCardBinding implements ViewBinding {
    private final View rootView;
    public final View ivBack;
    public final View ivClose;
    /**
     * Only the card info is typed TextView, so its text can be set or read; the other controls are
     * plain Views, and the root is never cast.
     */
    public final TextView tvCardInfo;
    public final View btnCopy;

    private ActivityScanCardBinding(View rootView) {
        this.rootView = rootView;
        this.ivBack = rootView.findViewById(R.id.ivBack);
        this.ivClose = rootView.findViewById(R.id.ivClose);
        this.tvCardInfo = rootView.findViewById(R.id.tvCardInfo);
        this.btnCopy = rootView.findViewById(R.id.btnCopy);
    }

    public static ActivityScanCardBinding inflate(LayoutInflater inflater) {
        return new ActivityScanCardBinding(inflater.inflate(R.layout.activity_scan_card, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
