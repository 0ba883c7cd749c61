/*
 * Holds one static, process-wide String-to-String HashMap that starts empty.
 */
package com.cysania.android.barcode;

import java.util.HashMap;

public abstract class SharedCache {
  public static final HashMap<String, String> cache = new HashMap<>(0);
}
