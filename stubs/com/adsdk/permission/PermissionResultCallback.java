// Stand-in for a renamed part of the Pangle/CSJ ad SDK (com.adsdk, an ad service, not rebuilt): a permission-request result callback.
package com.adsdk.permission;

public abstract class PermissionResultCallback {
    public abstract void onPermissionCheckFailed();

    public abstract void onPermissionRejected(String permission);
}
