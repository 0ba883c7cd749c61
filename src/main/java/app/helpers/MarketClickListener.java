/*
 * Dialog button handler that opens an app-store listing for one fixed package id from the held
 * activity.
 */
package app.helpers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.cysania.android.ktslwnykq.feature.remote.InfraredUnavailableActivity;

public final class MarketClickListener implements DialogInterface.OnClickListener {
    public final InfraredUnavailableActivity activity;

    public MarketClickListener(InfraredUnavailableActivity infraredUnavailableActivity) {
        this.activity = infraredUnavailableActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Context context = this.activity;
        // startActivity throws when no installed app handles market: URIs; the catch turns that,
        // or any other failure, into a short toast asking the user to download manually.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.taobao.taobao"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "应用商店跳转失败，请手动下载", Toast.LENGTH_SHORT).show();
        }
    }
}
