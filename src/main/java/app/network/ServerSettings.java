package app.network;

/**
 * The one setting for the servers the app calls: when serverUrl is set (for example to a server on
 * this machine), every request URL keeps its path and query and goes to that server instead.
 */
public final class ServerSettings {
    public static String serverUrl = null;

    private ServerSettings() {
    }

    public static String url(String realUrl) {
        if (serverUrl == null) {
            return realUrl;
        }
        int pathStart = realUrl.indexOf('/', realUrl.indexOf("://") + 3);
        String pathAndQuery = pathStart < 0 ? "" : realUrl.substring(pathStart + 1);
        return (serverUrl.endsWith("/") ? serverUrl : serverUrl + "/") + pathAndQuery;
    }
}
