// Stand-in for the SolarEngine analytics SDK's preference store (a service, not rebuilt): values are
// kept in memory; each deferred write is recorded with the options it was given.
package com.reyun.solar.engine.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SharedPreferenceManager {
    private static final SharedPreferenceManager instance = new SharedPreferenceManager();

    /** The stored values by key. */
    public final Map<String, Object> values = new HashMap<>();
    /** Each write through e(...): its two flags, key and value. */
    public final List<Object[]> writes = new ArrayList<>();

    public static SharedPreferenceManager getInstance() {
        return instance;
    }

    public synchronized String getString(String key, String defValue) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : defValue;
    }

    public synchronized void putString(String key, String value) {
        values.put(key, value);
    }

    public static void e(SharedPreferenceManager manager, boolean flag, boolean secondFlag, String key, int value) {
        synchronized (manager) {
            manager.writes.add(new Object[]{flag, secondFlag, key, value});
            manager.values.put(key, value);
        }
    }
}
