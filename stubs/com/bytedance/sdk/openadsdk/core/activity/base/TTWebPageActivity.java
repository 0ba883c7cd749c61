// Stand-in for the Pangle/CSJ ad SDK's web landing page (an ad service, not rebuilt): it shows a loading state.
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.app.Activity;

public class TTWebPageActivity extends Activity {
    public boolean loading;

    public static void handleLoadStart(TTWebPageActivity activity) {
        activity.loading = true;
    }

    public static void handleLoadEnd(TTWebPageActivity activity) {
        activity.loading = false;
    }
}
