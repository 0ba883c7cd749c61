/*
 * Reacts to a click in the delete dialog of DownloadTaskDeleteActivity, choosing its work from an
 * action code set at construction. With action 0, it calls the activity's st with the download
 * info and delete type only when deleteFile is set. With any other action, deleteFile set pauses
 * the download with Wi-Fi-only turned on and posts a delayed k_2 task; otherwise it calls st.
 * Every path finishes the activity.
 */
package download.delete;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.k_2;
import com.downloader.core.Downloader;
import com.downloader.model.DownloadInfo;
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;

public final class DeleteTaskClickListener implements DialogInterface.OnClickListener {

    public final DownloadTaskDeleteActivity activity;
    public final boolean deleteFile;
    public final DownloadInfo downloadInfo;
    public final int deleteType;
    public final int action;

    public DeleteTaskClickListener(final DownloadTaskDeleteActivity dialog, final boolean delete, final DownloadInfo info,
                                   final int deleteTypeFinal, final int action) {
        this.action = action;
        this.activity = dialog;
        this.deleteFile = delete;
        this.downloadInfo = info;
        this.deleteType = deleteTypeFinal;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Only action 0 has its own branch, so a value such as 1 takes the default path.
        switch (this.action) {
            case 0:
                if (this.deleteFile) {
                    DownloadTaskDeleteActivity.st(this.activity, this.downloadInfo, this.deleteType);
                }
                this.activity.finish();
                break;
            default:
                final DownloadInfo info = this.downloadInfo;
                if (this.deleteFile) {
                    // Wi-Fi-only is set on the info before its id is paused; a k_2 built with 15
                    // and this listener then runs on the main looper 100 ms later.
                    info.setOnlyWifi(true);
                    Downloader.getInstance(this.activity).pause(info.getId());
                    final Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(
                            new k_2(15, this), 100L);
                } else {
                    DownloadTaskDeleteActivity.st(this.activity, info, this.deleteType);
                }
                // finish is called right after posting, so the delayed task runs after the
                // activity has been asked to finish.
                this.activity.finish();
        }
    }
}
