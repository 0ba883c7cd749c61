// Stand-in for XXPermissions (not served here): on a single permission's result, goes on with the
// ordered walk.
package com.hjq.permissions;

public final class g_2 implements OnRequestPermissionsResultCallback {
    public final s next;

    public g_2(s next) {
        this.next = next;
    }

    @Override
    public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        next.run();
    }
}
