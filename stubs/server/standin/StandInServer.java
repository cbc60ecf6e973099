/*
 * Stand-in for the app's own server (index.php?aksi=..., form posts as in ApiServer) and for the YouTube
 * Data API v3 calls in ApiYoutube: one HTTP server on this machine for the start and the tests, its state
 * in memory, seeded from stubs/seed.json. An access token names its Google account and scope ("token-" +
 * email + ";" + scope, as the sign-in stand-in hands it out); YouTube answers 401 to a token that owns no
 * channel or lacks the YouTube scope.
 * Coin rule: a campaign costs its channel COIN_PER_SUB coins for each subscriber that it asks for, and each
 * claimed subscription pays the subscriber COIN_PER_SUB coins.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.prirator.RealSubscribers.Retrofit.AppConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class StandInServer {
    public static final int COIN_PER_SUB = 10;
    private static StandInServer running;
    private final HttpServer http;
    private JsonObject state;

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/server/", this::handle);
        http.createContext("/youtube/", this::handle);
        http.start();
    }

    /** Starts the server once, loads the seed anew and points the app at it. */
    public static synchronized StandInServer start() throws IOException {
        if (running == null) {
            running = new StandInServer();
        }
        running.reset();
        AppConfig.SERVER_KITA = running.url("server/");
        AppConfig.SERVER_YOUTUBE = running.url("youtube/");
        return running;
    }

    public synchronized void reset() throws IOException {
        state = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/" + path;
    }

    /** What the user does on YouTube's own page: the account subscribes to a channel. */
    public synchronized void subscribe(String email, String channelId) {
        find("youtube", "owner", email).getAsJsonArray("subscriptions").add(channelId);
    }

    public synchronized JsonObject state() {
        return state;
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = params(ex.getRequestURI().getRawQuery());
        p.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String path = ex.getRequestURI().getPath();
        JsonElement out;
        synchronized (this) {
            out = path.startsWith("/server/") ? server(p.get("aksi"), p) : youtube(path.substring(9), p);
        }
        // A refused YouTube call gets only the code, without the message and errors list of
        // YouTube's own error body.
        byte[] body = (out == null ? "{\"error\":{\"code\":401}}" : out.toString()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(out == null ? 401 : 200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private JsonElement youtube(String call, Map<String, String> p) {
        String token = p.getOrDefault("access_token", "");
        JsonObject mine = "true".equals(p.get("mine")) ? find("youtube", "owner", token.replaceAll("^token-|;.*", "")) : null;
        if ("true".equals(p.get("mine")) && (mine == null || !token.matches("token-[^;]*;oauth2:(.* )?https://www.googleapis.com/auth/youtube( .*)?"))) {
            return null;
        }
        JsonObject out = new JsonObject();
        JsonArray items = new JsonArray();
        out.add("items", items);
        if (call.equals("channels") && mine != null) {
            // Sends id, snippet and statistics whatever the part parameter asks for, while YouTube
            // returns only the requested parts.
            JsonObject item = obj("id", mine.get("id"), "snippet", snippet(mine), "statistics", new JsonObject());
            for (String key : new String[]{"videoCount", "viewCount", "subscriberCount"}) {
                item.getAsJsonObject("statistics").add(key, mine.get(key));
            }
            items.add(item);
        } else if (call.equals("channels")) {
            // A lookup by id answers only pageInfo with no items, whereas YouTube also lists the
            // matching channel.
            out.add("pageInfo", obj("totalResults", find("youtube", "id", p.get("id")) == null ? 0 : 1, "resultsPerPage", 1));
        } else if (call.equals("subscriptions")) {
            // newest first, a page of maxResults (YouTube's default is 5); the page token is the offset
            JsonArray subs = mine.getAsJsonArray("subscriptions");
            int from = p.getOrDefault("pageToken", "").isEmpty() ? 0 : Integer.parseInt(p.get("pageToken"));
            int max = Integer.parseInt(p.getOrDefault("maxResults", "5"));
            for (int i = from; i < Math.min(from + max, subs.size()); i++) {
                JsonObject resourceId = obj("channelId", subs.get(subs.size() - 1 - i));
                items.add(obj("snippet", obj("resourceId", resourceId)));
            }
            out.add("pageInfo", obj("totalResults", subs.size(), "resultsPerPage", max));
            if (from + max < subs.size()) {
                out.addProperty("nextPageToken", String.valueOf(from + max));
            }
        } else if (call.equals("search")) {
            JsonObject channel = find("youtube", "id", p.get("channelId"));
            // Lists every video of the channel in one response, ignoring maxResults and giving no
            // nextPageToken, unlike YouTube search, which pages results five at a time by default.
            for (JsonElement v : channel == null ? new JsonArray() : channel.getAsJsonArray("videos")) {
                items.add(obj("id", obj("videoId", v.getAsJsonObject().get("id")), "snippet", snippet(v.getAsJsonObject())));
            }
        }
        return out;
    }

    private JsonObject snippet(JsonObject o) {
        // Thumbnail URLs point at this server, not at YouTube's image hosts.
        JsonObject high = obj("url", url(o.get("thumbnail").getAsString()));
        return obj("title", o.get("title"), "thumbnails", obj("high", high));
    }

    private JsonElement server(String aksi, Map<String, String> p) {
        JsonObject out = obj("error", false);
        JsonObject me = find("channels", "id_channel", p.getOrDefault("id_channel", p.get("my_channel")));
        switch (aksi) {
            case "cek":
                if (me == null) {
                    me = obj("id_channel", p.get("id_channel"), "koin", 0, "langganan", new JsonArray());
                    state.getAsJsonArray("channels").add(me);
                }
                me.addProperty("title", p.get("title"));
                me.addProperty("avatar", p.get("avatar"));
                me.addProperty("token", p.get("token"));
                out.addProperty("point", me.get("koin").getAsString());
                out.add("versi", state.get("versi"));
                return out;
            case "data_langganan":
                JsonArray item = new JsonArray();
                for (JsonElement id : me == null ? new JsonArray() : me.getAsJsonArray("langganan")) {
                    item.add(obj("id_langganan", id));
                }
                return obj("jumlah", item.size(), "item", item);
            case "load_kampanye_subs":
                for (JsonElement e : state.getAsJsonArray("kampanye")) {
                    JsonObject k = e.getAsJsonObject();
                    if (k.get("aktif").getAsBoolean() && !k.get("id_channel").getAsString().equals(p.get("my_channel"))
                            && !k.getAsJsonArray("pelanggan").contains(new JsonPrimitive(p.get("my_channel")))) {
                        out.add("id_kampanye", k.get("id_kampanye"));
                        out.add("id_channel", k.get("id_channel"));
                        out.add("judul", k.get("judul"));
                        return out;
                    }
                }
                return message(true, "No campaign available right now.");
            case "claim_coin_sub":
                JsonObject k = find("kampanye", "id_kampanye", p.get("id_kampanye"));
                JsonObject subscriber = find("channels", "id_channel", p.get("id_channel_subscriber"));
                JsonElement sub = new JsonPrimitive(p.get("id_channel_subscriber"));
                if (k == null || subscriber == null || !k.get("aktif").getAsBoolean() || k.getAsJsonArray("pelanggan").contains(sub)) {
                    return message(true, "This campaign cannot be claimed.");
                }
                k.getAsJsonArray("pelanggan").add(sub);
                k.addProperty("current_sub", k.get("current_sub").getAsInt() + 1);
                k.addProperty("aktif", k.get("current_sub").getAsInt() < k.get("get_sub").getAsInt());
                subscriber.getAsJsonArray("langganan").add(k.get("id_channel"));
                subscriber.addProperty("koin", subscriber.get("koin").getAsInt() + COIN_PER_SUB);
                return message(false, "You got " + COIN_PER_SUB + " coins.");
            case "buat_kampanye_subs":
                String get_sub = p.getOrDefault("get_sub", "");
                if (!get_sub.matches("[1-9][0-9]{0,5}")) {
                    return message(true, "The number of subscribers must be a positive whole number.");
                }
                int cost = Integer.parseInt(get_sub) * COIN_PER_SUB;
                if (me == null || me.get("koin").getAsInt() < cost) {
                    return message(true, "Not enough coins: this campaign costs " + cost + ".");
                }
                me.addProperty("koin", me.get("koin").getAsInt() - cost);
                JsonArray kampanye = state.getAsJsonArray("kampanye");
                kampanye.add(obj("id_kampanye", String.valueOf(kampanye.size() + 1), "id_channel", p.get("id_channel_promo"),
                        "judul", p.get("judul"), "id_video", p.get("id_video"), "foto", p.get("foto"), "get_sub", Integer.parseInt(get_sub),
                        "current_sub", 0, "aktif", true, "pelanggan", new JsonArray()));
                return message(false, "Campaign created for " + cost + " coins.");
            case "load_produk":
                return obj("data", state.get("produk"));
            default:
                return message(true, "Unknown action " + aksi);
        }
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : state.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject message(boolean error, String message) {
        return obj("error", error, "message", message);
    }

    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) pairs[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) pairs[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) pairs[i], (Boolean) v);
            } else {
                o.addProperty((String) pairs[i], (String) v);
            }
        }
        return o;
    }

    private static Map<String, String> params(String query) throws IOException {
        Map<String, String> p = new HashMap<>();
        for (String pair : query == null || query.isEmpty() ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            p.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return p;
    }
}
