package com.cysania.android.barcode;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * action selects the behaviour: 0 closes the screen, 1 copies the whole code, 2 copies one field,
 * and anything else opens the code as a URI.
 */
public final class TextOutputActionListener implements View.OnClickListener {

    public final int action;
    public final TextOutputActivity activity;

    public TextOutputActionListener(TextOutputActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1:
                TextOutputActivity textOutputActivity = activity;
                ((ClipboardManager) textOutputActivity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("label", TextOutputActivity.getCode(textOutputActivity)));
                Toast.makeText(textOutputActivity, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                TextOutputActivity textOutputActivity1 = activity;
                ((ClipboardManager) textOutputActivity1.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("label", TextOutputActivity.getCode(textOutputActivity1).split("\\|")[2]));
                Toast.makeText(textOutputActivity1, "密码复制成功", Toast.LENGTH_SHORT).show();
                break;
            default:
                TextOutputActivity activity0 = activity;
                Uri parse = Uri.parse(TextOutputActivity.getCode(activity0));
                Intent intent0 = new Intent("android.intent.action.VIEW", parse);
                // Checks for a handler first because startActivity throws when no activity can
                // handle the intent; with none, the click does nothing.
                ComponentName resolveActivity0 = intent0.resolveActivity(activity0.getPackageManager());
                if (resolveActivity0 != null) {
                    activity0.startActivity(intent0);
                    return;
                } else {
                    return;
                }
        }
    }
}
