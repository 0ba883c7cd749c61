/*
 * Routes clicks from several CardReaderActivity buttons through one listener class: the selector
 * fixed at construction picks which static handler of the activity runs, and each handler gets the
 * activity and the clicked view.
 */
package com.cysania.android.barcode;

import android.view.View;

public final class CardReaderClickListener implements View.OnClickListener {
    public final int selector;
    public final CardReaderActivity activity;

    public CardReaderClickListener(CardReaderActivity cardReaderActivity, int selector) {
        this.selector = selector;
        this.activity = cardReaderActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Selector 0 goes to back, 1 to close, and every other value to copy.
        switch (this.selector) {
            case 0:
                CardReaderActivity.onBackClick(this.activity, view);
                return;
            case 1:
                CardReaderActivity.onCloseClick(this.activity, view);
                return;
            default:
                CardReaderActivity.onCopyClick(this.activity, view);
                return;
        }
    }
}
