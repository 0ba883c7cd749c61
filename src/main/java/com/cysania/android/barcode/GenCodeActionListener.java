/*
 * Bridges a dialog button to a permission request and, once permission is granted, to saving. A
 * click asks the activity to request permission. The permission callback then saves the generated
 * code through FileSaver, but only when every requested permission came back granted.
 */
package com.cysania.android.barcode;

import android.view.View;

import com.hjq.permissions.OnPermissionCallback;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import util.FileSaver;

import java.util.Date;
import java.util.List;

public final class GenCodeActionListener implements OnDialogButtonClickListener, OnPermissionCallback {

    public final GenCodeActivity activity;

    public GenCodeActionListener(GenCodeActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onClick(BaseDialog baseDialog, View v) {
        activity.requestPermisson();
        return false;
    }


    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // A partial grant, where all is false, saves nothing and shows no feedback.
        if (all) {
            GenCodeActivity genCodeActivity = activity;
            // saved under the current timestamp as its name
            FileSaver.save(genCodeActivity,GenCodeActivity.getGeneratedCode(genCodeActivity),new Date().getTime()+"");
        }
    }
}
