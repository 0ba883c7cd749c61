// Stand-in for XXPermissions (not served here): the callback a request fragment reports its result to.
package com.hjq.permissions;

public interface OnRequestPermissionsResultCallback {
    void onRequestPermissionsResult(String[] permissions, int[] grantResults);
}
