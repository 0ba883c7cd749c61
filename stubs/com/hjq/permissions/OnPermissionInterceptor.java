package com.hjq.permissions;

// Stand-in for XXPermissions' OnPermissionInterceptor (not served here): the app uses only its defaults.
public interface OnPermissionInterceptor {
}
