// Stand-in for the servers the app calls (its start-up, log and channel endpoints, the barcode price
// API and the attribution endpoint): one small HTTP server on this machine (the JDK's
// com.sun.net.httpserver), answering from its data file server-data.json and keeping what it is sent.
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LocalServer {
    public static final File DATA = new File("stubs/localserver/server-data.json");

    /** The data the answers come from; a test may change it while the server runs. */
    public final JsonObject data;
    /** Bodies of the log uploads received. */
    public final List<String> uploadedLogs = Collections.synchronizedList(new ArrayList<>());
    /** Query parameters of the attribution reports received. */
    public final List<Map<String, String>> attributionReports = Collections.synchronizedList(new ArrayList<>());
    /** Paths that answer 500, for error paths. */
    public final Set<String> failingPaths = ConcurrentHashMap.newKeySet();

    private final HttpServer server;

    private LocalServer(int port) throws IOException {
        data = new Gson().fromJson(new String(Files.readAllBytes(DATA.toPath()), StandardCharsets.UTF_8), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on the port (0 for any free one). */
    public static LocalServer start(int port) throws IOException {
        return new LocalServer(port);
    }

    /** The base URL, ending in '/'. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String body = readBody(exchange.getRequestBody());
        if (failingPaths.contains(path)) {
            reply(exchange, 500, "{\"code\":500,\"msg\":\"server error\"}");
            return;
        }
        JsonObject answer = new JsonObject();
        switch (path) {
            case "/ip/info": {
                String ip = exchange.getRemoteAddress().getAddress().getHostAddress();
                JsonObject cities = data.getAsJsonObject("cities");
                answer.addProperty("ip", ip);
                answer.addProperty("city", cities.has(ip) ? cities.get(ip).getAsString() : data.get("defaultCity").getAsString());
                break;
            }
            case "/app/adstatus":
                answer = data.getAsJsonObject("adStatus").deepCopy();
                break;
            case "/app/fullinfo": {
                JsonObject modes = data.getAsJsonObject("modes");
                String channel = query.getOrDefault("channel", "");
                answer.addProperty("mode", modes.has(channel) ? modes.get(channel).getAsInt() : data.get("defaultMode").getAsInt());
                break;
            }
            case "/log/upload":
                uploadedLogs.add(body);
                answer.addProperty("code", 0);
                answer.addProperty("msg", "ok");
                break;
            case "/qrcode/demo215": {
                JsonObject channels = data.getAsJsonObject("channels");
                String channel = query.getOrDefault("channel", "");
                if (!channels.has(channel)) {
                    reply(exchange, 404, "{\"code\":404,\"msg\":\"unknown channel\"}");
                    return;
                }
                answer.addProperty("code", 0);
                answer.add("data", channels.get(channel));
                break;
            }
            case "/global/log":
                attributionReports.add(query);
                answer.addProperty("code", 0);
                answer.addProperty("failMsg", "");
                break;
            case "/api/barcode/v1/index": {
                JsonObject products = data.getAsJsonObject("products");
                String barcode = query.getOrDefault("barcode", "");
                answer.addProperty("code", products.has(barcode) ? 1 : 0);
                answer.addProperty("msg", products.has(barcode) ? "ok" : "not found");
                if (products.has(barcode)) {
                    answer.add("data", products.get(barcode));
                }
                break;
            }
            default:
                reply(exchange, 404, "{\"code\":404,\"msg\":\"not found\"}");
                return;
        }
        reply(exchange, 200, answer.toString());
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String readBody(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
