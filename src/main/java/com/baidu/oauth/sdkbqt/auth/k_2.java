package com.baidu.oauth.sdkbqt.auth;

import java.util.ArrayDeque;

/**
 * The app's own two-value holder under a library package name; kind says what the pair is
 * (13: a popup window in b and its item-click listener in c_3; 16: a queue of events waiting to
 * be posted in b, enqueue adding one and poll taking the oldest, or null when none waits).
 */
public final class k_2 {
    public final int kind;
    public Object b;
    public Object c_3;

    public k_2(int kind, boolean unused) {
        this.kind = kind;
        if (kind == 16) {
            b = new ArrayDeque<Object>();
        }
    }

    public synchronized void enqueue(Object event) {
        ((ArrayDeque<Object>) b).add(event);
    }

    public synchronized Object poll() {
        return ((ArrayDeque<Object>) b).poll();
    }
}
