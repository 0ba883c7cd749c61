// Stand-in for the renamed app downloader bundled in the Pangle/CSJ ad SDK (com.downloader, a
// service, not rebuilt): it keeps each task's state ("downloading", "paused", "deleted").
package com.downloader.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class Downloader {
    private static final Downloader INSTANCE = new Downloader();
    public final Map<Integer, String> states = new HashMap<>();

    public static Downloader getInstance(Context context) {
        return INSTANCE;
    }

    public void pause(int id) {
        states.put(id, "paused");
    }

    public void resume(int id) {
        states.put(id, "downloading");
    }

    public void delete(int id) {
        states.put(id, "deleted");
    }
}
