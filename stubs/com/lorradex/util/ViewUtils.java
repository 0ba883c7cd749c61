// Stand-in for the renamed Pangle plug-in bridge's ViewUtils (an ad SDK part, not rebuilt).
package com.lorradex.util;

import android.content.Context;

public final class ViewUtils {
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
