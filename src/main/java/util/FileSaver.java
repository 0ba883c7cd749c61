package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import com.king.logx.LogX;

import java.io.File;
import java.io.FileOutputStream;

import app.helpers.MediaScanListener;

/**
 * Saves a picture as a PNG in the pictures folder and announces it to the media scanner, whose
 * listener tells the user where it went.
 */
public final class FileSaver {
    private FileSaver() {
    }

    public static File save(Context context, Bitmap bitmap, String name) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result of mkdirs is ignored. A missing folder shows up as the open failing below.
        dir.mkdirs();
        // An existing file of the same name is overwritten.
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality argument has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            LogX.w(e);
            // On any failure while writing, this logs and returns null, and no scan is requested.
            return null;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/png"},
                new MediaScanListener(Uri.fromFile(file), context, dir.getAbsolutePath()));
        return file;
    }
}
