// Stand-in for a renamed part of the Pangle/CSJ ad SDK (com.adsdk, an ad service, not rebuilt): it hands a confirm dialog's answer to whoever asked; here it keeps them in order.
package com.adsdk.delegate;

import java.util.ArrayList;
import java.util.List;

public final class ActivityActions {
    public static final List<String> answers = new ArrayList<>();

    public static void confirm(String url) {
        answers.add("confirm " + url);
    }

    public static void cancel(String url) {
        answers.add("cancel " + url);
    }
}
