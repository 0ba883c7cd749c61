/*
 * Holds one OkHttpClient, created along with each TrackingClient instance.
 */
package tracking;

import okhttp3.OkHttpClient;

public final class TrackingClient {
    public final OkHttpClient httpClient = new OkHttpClient();
}
