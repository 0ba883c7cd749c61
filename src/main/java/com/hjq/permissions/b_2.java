package com.hjq.permissions;

/** A request descriptor of the app's (under the XXPermissions package name): a is what it describes. */
public final class b_2 {
    public Object a;
}
