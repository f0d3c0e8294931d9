// Stand-in for the YouTube Data API v3 (a remote service): a small local HTTP server that answers
// `search` and `videos` from a data file of made-up videos (stubs/videos.json), in the API's JSON
// shape, and a channel's feed, `feeds/videos.xml?channel_id=`, in Atom. Point MyApp.youtubeApi at
// baseUrl() and MyApp.youtubeRss at rssUrl() to use it.
package youtube;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the video list once, sorted newest first, and serves every request on one context that
 * picks search, videos or the Atom feed by path suffix, so all three answer newest first. Snippets
 * hold only four fields, where the real API's also carry thumbnails and more.
 */
public class YouTubeApiServer {
    private final HttpServer server;
    private final List<JSONObject> videos = new ArrayList<>();

    private YouTubeApiServer(String dataFile) throws IOException, JSONException {
        JSONArray data = new JSONArray(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        for (int i = 0; i < data.length(); i++) {
            videos.add(data.getJSONObject(i));
        }
        // Newest first: publishedAt is an ISO date, so text order is date order.
        videos.sort((a, b) -> b.optString("publishedAt").compareTo(a.optString("publishedAt")));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public static YouTubeApiServer start(String dataFile) throws IOException, JSONException {
        return new YouTubeApiServer(dataFile);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public String rssUrl() {
        return baseUrl() + "feeds/videos.xml?channel_id=";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        // Parameters that no handler reads are ignored, so requests need neither `key` nor `part`,
        // which the real API requires.
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String type = "application/json";
        String body;
        try {
            if (path.endsWith("/feeds/videos.xml")) {
                type = "application/atom+xml";
                body = feed(params.getOrDefault("channel_id", ""));
            } else if (path.endsWith("/search")) {
                body = search(params).toString();
            } else if (path.endsWith("/videos")) {
                body = videos(params).toString();
            } else {
                status = 404;
                body = "{\"error\":{\"code\":404}}";
            }
        } catch (JSONException e) {
            status = 500;
            body = "{\"error\":{\"code\":500}}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** q: every word in the title or description; channelId: that channel's; newest first. */
    private JSONObject search(Map<String, String> params) throws JSONException {
        String[] words = params.getOrDefault("q", "").toLowerCase().trim().split("\\s+");
        String channelId = params.get("channelId");
        int maxResults = Integer.parseInt(params.getOrDefault("maxResults", "5"));
        JSONArray items = new JSONArray();
        // A video matches only if each query word is a substring of its title and description, and
        // results keep list order, unlike the real API, whose default order is relevance.
        for (JSONObject video : videos) {
            String text = (video.getString("title") + " " + video.getString("description")).toLowerCase();
            boolean matches = channelId == null || channelId.equals(video.getString("channelId"));
            for (String word : words) {
                matches &= text.contains(word);
            }
            if (matches && items.length() < maxResults) {
                items.put(new JSONObject()
                        .put("kind", "youtube#searchResult")
                        .put("id", new JSONObject().put("kind", "youtube#video").put("videoId", video.getString("id")))
                        .put("snippet", snippet(video)));
            }
        }
        return new JSONObject().put("items", items);
    }

    /** id: one id or several, comma separated. */
    private JSONObject videos(Map<String, String> params) throws JSONException {
        List<String> ids = Arrays.asList(params.getOrDefault("id", "").split(","));
        JSONArray items = new JSONArray();
        for (JSONObject video : videos) {
            if (ids.contains(video.getString("id"))) {
                items.put(new JSONObject().put("kind", "youtube#video").put("id", video.getString("id"))
                        .put("snippet", snippet(video)));
            }
        }
        return new JSONObject().put("items", items);
    }

    /** The channel's videos, newest first, at most 15, one entry each. */
    private String feed(String channelId) throws JSONException {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<feed xmlns:yt=\"http://www.youtube.com/xml/schemas/2015\" xmlns=\"http://www.w3.org/2005/Atom\">\n"
                + " <title>" + escape(channelId) + "</title>\n");
        int entries = 0;
        for (JSONObject video : videos) {
            if (channelId.equals(video.getString("channelId")) && entries < 15) {
                entries++;
                xml.append(" <entry>\n  <yt:videoId>").append(escape(video.getString("id")))
                        .append("</yt:videoId>\n  <title>").append(escape(video.getString("title")))
                        .append("</title>\n  <published>").append(video.getString("publishedAt"))
                        .append("</published>\n </entry>\n");
            }
        }
        return xml.append("</feed>\n").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static JSONObject snippet(JSONObject video) throws JSONException {
        return new JSONObject()
                .put("publishedAt", video.getString("publishedAt"))
                .put("channelId", video.getString("channelId"))
                .put("title", video.getString("title"))
                .put("description", video.getString("description"));
    }
}
