// Stand-in for the renamed app downloader bundled in the Pangle/CSJ ad SDK (com.downloader, a
// service, not rebuilt): one download task.
package com.downloader.model;

public class DownloadInfo {
    private final int id;
    public boolean onlyWifi;

    public DownloadInfo(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setOnlyWifi(boolean onlyWifi) {
        this.onlyWifi = onlyWifi;
    }
}
