/*
 * Forwards playback progress of the video web page activity to the shared PlayStatsManager, but
 * only while the activity's reporting flag is set; the duration argument is not used.
 */
package com.bytedance.sdk.openadsdk.core.activity.base;

import com.adsdk.callback.ProgressCallback;
import com.adsdk.stats.PlayStatsManager;

public final class VideoProgressListener
extends ProgressCallback {
    public final TTVideoWebPageActivity activity;

    public VideoProgressListener(TTVideoWebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressUpdate(long current, long duration) {
        if (TTVideoWebPageActivity.isReportingProgress(this.activity)) {
            PlayStatsManager.getInstance().updateProgress(current);
        }
    }
}
