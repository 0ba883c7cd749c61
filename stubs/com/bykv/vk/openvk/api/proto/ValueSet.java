// Stand-in for the Pangle/GroMore plug-in protocol's value set (an ad service, not rebuilt): keyed
// values as a SparseArray.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public interface ValueSet {
    SparseArray<Object> sparseArray();
}
