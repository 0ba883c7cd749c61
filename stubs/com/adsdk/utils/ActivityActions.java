// Stand-in for a renamed part of the Pangle/CSJ ad SDK (com.adsdk, an ad service, not rebuilt): it hands a delegate dialog's answer to whoever asked; here it keeps them in order.
package com.adsdk.utils;

import java.util.ArrayList;
import java.util.List;

public final class ActivityActions {
    public static final List<String> answers = new ArrayList<>();

    public static void notifyCancel(String message) {
        answers.add("cancel " + message);
    }

    public static void notifyConfirm(String message) {
        answers.add("confirm " + message);
    }

    public static void notifyDeny(String message) {
        answers.add("deny " + message);
    }
}
