/*
 * Handles two CodeScanActivity buttons with one class: selector 0 opens the system image picker,
 * and any other value posts a refresh event and closes the screen.
 */
package com.cysania.android.barcode;

import android.content.Intent;
import android.view.View;

import com.cysania.android.barcode.model.RemoteRefreshEvent;

import org.greenrobot.eventbus.EventBus;

public final class CodeScanClickListener implements View.OnClickListener {
    public final int selector;
    public final CodeScanActivity activity;

    public CodeScanClickListener(CodeScanActivity codeScanActivity, int selector) {
        this.selector = selector;
        this.activity = codeScanActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                // Static flag on the application class, set before the picker opens; the picked
                // image comes back to the activity's onActivityResult with request code 2.
                RemoteControlApplication.isSelectImg = true;
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setType("image/*");
                this.activity.startActivityForResult(intent, 2);
                return;
            default:
                // Posted before finish, with the same value 1 that GenCodeClickListener and
                // ShopInfoCallback post when they close a screen.
                EventBus.getDefault().post(new RemoteRefreshEvent(1));
                this.activity.finish();
                return;
        }
    }
}
