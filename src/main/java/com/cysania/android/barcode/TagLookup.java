/*
 * Holds one static SparseArray that maps index 0 to "_all", filled at class load.
 */
package com.cysania.android.barcode;

import android.util.SparseArray;

public abstract class TagLookup {
  public static final SparseArray<String> tagsByIndex = new SparseArray<>(1);
  
  static {
    tagsByIndex.put(0, "_all");
  }
}
