// Working replacement for the GIF search service (a server that can't be had here), run by the
// tests and the start on 127.0.0.1. It serves the .gif files of one folder; a file's tags are the
// words of its name ("happy-cat.gif": happy, cat). It answers the endpoints and fields the app's
// Retrofit interface and models read: featured, search (q, pos, limit), categories, autocomplete,
// trending_terms, and the files themselves under /media/.
package tenor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Dispatches each request by its last path segment and answers search and featured with pages
 * taken in name order, whose next token is the end index.
 */
public final class TenorServer {
    private final File folder;
    private final HttpServer server;

    public TenorServer(File folder) throws IOException {
        this(folder, 0);
    }

    /** Serves on the given port (0: any free one), e.g. again on the port of one that stopped. */
    public TenorServer(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base address the app's "tenor.base_url" setting takes. */
    public String baseUrl() {
        return address() + "/v2/";
    }

    private String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // Parameters other than q, pos and limit are ignored, so unlike Tenor, which needs a key,
        // any key or none is accepted.
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        try {
            if (path.startsWith("/media/")) {
                File file = new File(folder, path.substring(7));
                send(exchange, file.isFile() ? 200 : 404, "image/gif", file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0]);
                return;
            }
            JSONObject body = new JSONObject().put("locale", "en");
            String endpoint = path.substring(path.lastIndexOf('/') + 1);
            String q = query.getOrDefault("q", "").toLowerCase(Locale.ROOT).trim();
            if (endpoint.equals("featured") || endpoint.equals("search")) {
                List<File> found = new ArrayList<>();
                for (File gif : gifs()) {
                    // Unlike Tenor's relevance ranking, a search keeps only files whose tags hold
                    // every query word whole, and keeps them in name order.
                    if (endpoint.equals("featured") || tags(gif).containsAll(Arrays.asList(q.split("\\s+")))) found.add(gif);
                }
                int pos = query.getOrDefault("pos", "").isEmpty() ? 0 : Integer.parseInt(query.get("pos"));
                // Limit has no upper cap here, unlike Tenor's maximum of 50.
                int end = Math.min(found.size(), pos + Integer.parseInt(query.getOrDefault("limit", "20")));
                JSONArray results = new JSONArray();
                for (File gif : found.subList(Math.min(pos, end), end)) results.put(result(gif));
                body.put("results", results).put("next", end < found.size() ? String.valueOf(end) : "");
            } else if (endpoint.equals("categories") || endpoint.equals("trending_terms") || endpoint.equals("autocomplete")) {
                LinkedHashSet<String> words = new LinkedHashSet<>();
                Map<String, File> firstGif = new HashMap<>();
                for (File gif : gifs()) {
                    for (String tag : tags(gif)) {
                        // Categories and trending terms are the files' own tags rather than
                        // curated lists, and all three endpoints filter them by q as a prefix.
                        if (tag.startsWith(q)) words.add(tag);
                        firstGif.putIfAbsent(tag, gif);
                    }
                }
                JSONArray results = new JSONArray();
                for (String word : words) {
                    results.put(endpoint.equals("categories") ? new JSONObject().put("name", "#" + word).put("searchterm", word)
                            .put("path", "/v2/search?q=" + word).put("image", media(firstGif.get(word))) : word);
                }
                body.put(endpoint.equals("categories") ? "tags" : "results", results);
            } else {
                send(exchange, 404, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException | NumberFormatException e) {
            send(exchange, 400, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
        }
    }

    private List<File> gifs() {
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".gif"));
        List<File> list = files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
        list.sort((a, b) -> a.getName().compareTo(b.getName()));
        return list;
    }

    private static List<String> tags(File gif) {
        String name = gif.getName().substring(0, gif.getName().length() - 4).toLowerCase(Locale.ROOT);
        return Arrays.asList(name.split("[-_ ]+"));
    }

    private String media(File gif) {
        return address() + "/media/" + gif.getName();
    }

    /** One result: its GIF under gif_transparent and tinygif, with the size and length read from the file. */
    private JSONObject result(File gif) throws IOException, JSONException {
        byte[] data = Files.readAllBytes(gif.toPath());
        int width = (data[6] & 0xff) | (data[7] & 0xff) << 8;
        int height = (data[8] & 0xff) | (data[9] & 0xff) << 8;
        int hundredths = 0;
        // Each frame's graphic control extension (21 F9 04) holds its delay in 1/100 s.
        for (int i = 13; i + 5 < data.length; i++) {
            if ((data[i] & 0xff) == 0x21 && (data[i + 1] & 0xff) == 0xF9 && data[i + 2] == 4) {
                hundredths += (data[i + 4] & 0xff) | (data[i + 5] & 0xff) << 8;
            }
        }
        // Both formats and the preview point at the same GIF, while Tenor's preview is a still
        // image.
        JSONObject format = new JSONObject().put("url", media(gif)).put("preview", media(gif))
                .put("dims", new JSONArray().put(width).put(height)).put("duration", hundredths / 100.0).put("size", data.length);
        String title = String.join(" ", tags(gif));
        return new JSONObject().put("id", gif.getName()).put("title", title).put("content_description", title)
                .put("tags", new JSONArray(tags(gif))).put("url", media(gif)).put("itemurl", media(gif))
                .put("created", gif.lastModified() / 1000.0).put("hasaudio", false).put("flags", new JSONArray())
                .put("media_formats", new JSONObject().put("gif_transparent", format).put("tinygif", format));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
