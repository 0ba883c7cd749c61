/*
 * Keeps the activity's scrolled-to-top flag current: after each scroll change the flag is true
 * exactly when the new vertical offset is 0, whatever the horizontal offset.
 */
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.view.View;

public final class WebPageScrollChangeListener implements View.OnScrollChangeListener {
    public final TTSevenScreenWebPageActivity activity;

    public WebPageScrollChangeListener(TTSevenScreenWebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        TTSevenScreenWebPageActivity.setScrolledToTop(this.activity, scrollY == 0);
    }
}
