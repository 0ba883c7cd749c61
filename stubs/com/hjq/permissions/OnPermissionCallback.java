// Stand-in for XXPermissions (not served here): the result of a request made with XXPermissions.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The permissions granted; all is true when every requested one was. */
    void onGranted(List<String> permissions, boolean all);

    /** The permissions denied; never is true when the user will not be asked again. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
