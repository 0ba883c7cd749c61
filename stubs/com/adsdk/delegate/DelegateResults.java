// Stand-in for a renamed part of the Pangle/CSJ ad SDK (com.adsdk, an ad service, not rebuilt): it hands a delegate action's result to whoever asked; here it keeps them in order.
package com.adsdk.delegate;

import java.util.ArrayList;
import java.util.List;

public final class DelegateResults {
    public static final List<String> results = new ArrayList<>();

    public static void notifySuccess(String url) {
        results.add("success " + url);
    }

    public static void notifyFailure(String url, String message) {
        results.add("failure " + url + " " + message);
    }
}
