// Stand-in for a renamed part of the Pangle/CSJ ad SDK (com.adsdk, an ad service, not rebuilt): the listener of its web-page load monitor.
package com.adsdk.web;

public final class PageLoadMonitor {
    public interface LoadListener {
        void onError(int code, String message, boolean isMainFrame);

        void onStart();

        void onRetry();
    }
}
