/*
 * Handles the buttons of the text result screen, chosen by the action code given at construction.
 * Code 0 closes the screen, 1 copies the whole code, 2 copies one field of it, and any other value
 * opens the code as a URI.
 */
package com.cysania.android.barcode;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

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
                ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("label", TextOutputActivity.getCode(activity)));
                Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("label", TextOutputActivity.getCode(activity).split("\\|")[2]));
                Toast.makeText(activity, "密码复制成功", Toast.LENGTH_SHORT).show();
                break;
            default:
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(TextOutputActivity.getCode(activity)));
                // When no installed app handles ACTION_VIEW for this URI, the click does nothing
                // and shows no message.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                    return;
                } else {
                    return;
                }
        }
    }
}
