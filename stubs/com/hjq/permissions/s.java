// Stand-in for XXPermissions (not served here): one step of an ordered walk over permission groups
// (mode 1) or single permissions (mode 0); after the last entry the walk's callback runs.
package com.hjq.permissions;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.shop.GoodsDaoImpl;

public final class s implements Runnable {
    public final AtomicInteger position;
    public final ArrayList list;
    public final Activity activity;
    public final Runnable done;
    public final int mode;

    public s(AtomicInteger position, ArrayList list, Activity activity, Runnable done, int mode) {
        this.position = position;
        this.list = list;
        this.activity = activity;
        this.done = done;
        this.mode = mode;
    }

    @Override
    public void run() {
        int next = position.incrementAndGet();
        if (next >= list.size()) {
            done.run();
        } else if (mode == 1) {
            GoodsDaoImpl.requestPermissionsWithFragment(activity, (List) list.get(next), this);
        } else {
            GoodsDaoImpl.requestSinglePermission(activity, (String) list.get(next), this);
        }
    }
}
