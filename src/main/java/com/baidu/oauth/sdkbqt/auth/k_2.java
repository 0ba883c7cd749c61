package com.baidu.oauth.sdkbqt.auth;

/**
 * The app's own two-value holder under a library package name; kind says what the pair is
 * (13: a popup window in b and its item-click listener in c_3).
 */
public final class k_2 {
    public final int kind;
    public Object b;
    public Object c_3;

    public k_2(int kind, boolean unused) {
        this.kind = kind;
    }
}
