// Stand-in for the Pangle/CSJ ad SDK's check of the permissions it needs (an ad service, not rebuilt): it counts
// its runs.
package com.bytedance.sdk.openadsdk.core.activity.base;

import com.adsdk.thread.NamedTask;

public class PermissionCheckTask extends NamedTask {
    public static int runs;

    public PermissionCheckTask(String name) {
        super(name);
    }

    @Override
    public void run() {
        runs++;
    }
}
