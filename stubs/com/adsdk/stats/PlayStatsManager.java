// Stand-in for a renamed part of the Pangle/CSJ ad SDK (com.adsdk, an ad service, not rebuilt): its play statistics; it keeps the last progress reported.
package com.adsdk.stats;

public final class PlayStatsManager {
    private static final PlayStatsManager INSTANCE = new PlayStatsManager();
    public long progress = -1;

    public static PlayStatsManager getInstance() {
        return INSTANCE;
    }

    public void updateProgress(long current) {
        progress = current;
    }
}
