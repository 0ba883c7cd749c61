// Stand-in for the Pangle/CSJ ad SDK's bundled downloader's delete-task activity (a service, not
// rebuilt): st deletes the task.
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;

import com.downloader.core.Downloader;
import com.downloader.model.DownloadInfo;

public class DownloadTaskDeleteActivity extends Activity {
    public static void st(DownloadTaskDeleteActivity activity, DownloadInfo info, int deleteType) {
        Downloader.getInstance(activity).delete(info.getId());
    }
}
