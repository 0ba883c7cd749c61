// Stand-in for the Umeng analytics SDK (a service, not rebuilt): events are recorded in the log and
// kept in memory, so a test or run can read what the app reported.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MobclickAgent {
    /** Each recorded event: its name under "event", then its values. */
    public static final List<Map<String, Object>> events = new ArrayList<>();

    private MobclickAgent() {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> values) {
        Map<String, Object> event = new HashMap<>(values);
        event.put("event", eventId);
        synchronized (events) {
            events.add(event);
        }
        Log.i("MobclickAgent", eventId + " " + values);
    }
}
