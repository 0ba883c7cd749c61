/*
 * Closes the activity it was built with; the selector says which class to cast to: 0
 * AppInfoActivity, 1 BrowserActivity, anything else PriceLookupActivity.
 */
package com.cysania.android.barcode;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final int selector;
    public final AppCompatActivity activity;

    public FinishClickListener(AppCompatActivity appCompatActivity, int selector) {
        this.selector = selector;
        this.activity = appCompatActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The selector must match the real activity type or the cast throws ClassCastException;
        // PriceLookupActivity passes 2.
        switch (this.selector) {
            case 0:
                ((AppInfoActivity) this.activity).finish();
                return;
            case 1:
                ((BrowserActivity) this.activity).finish();
                return;
            default:
                ((PriceLookupActivity) this.activity).finish();
                return;
        }
    }
}
