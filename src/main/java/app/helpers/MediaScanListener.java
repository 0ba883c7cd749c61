/*
 * Runs once a media scan finishes: it broadcasts a scan-file request for the stored uri and then
 * tells the user in a toast where the image was saved.
 */
package app.helpers;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.widget.Toast;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Uri uri;
    public final Context context;
    public final String message;

    public MediaScanListener(Uri uri, Context context, String message) {
        this.uri = uri;
        this.context = context;
        this.message = message;
    }

    @Override
    public final void onScanCompleted(String path, Uri scannedUri) {
        // The broadcast carries the uri given to the constructor, not the scannedUri passed to
        // this callback, so the caller chooses which item is announced.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(this.uri);
        Context context = this.context;
        context.sendBroadcast(intent);
        // The toast shows the fixed prefix, then message on a new line.
        StringBuilder sb = new StringBuilder("图片已保存到文件夹中：\n");
        sb.append(this.message);
        Toast.makeText(context, sb.toString(), Toast.LENGTH_SHORT).show();
    }
}
