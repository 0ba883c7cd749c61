package com.bytedance.msdk.adapter.baidu;

import android.util.SparseArray;

/** The app's SparseArray helper: puts value under key1 and value2 under key2. */
public final class a_2 {
    private a_2() {
    }

    public static void r(int value, SparseArray array, int key1, int key2, Object value2) {
        array.put(key1, value);
        array.put(key2, value2);
    }
}
