// Working replacement for the Google Drive service (a server that can't be had here), run by the
// tests and the start on 127.0.0.1; the app's "drive.root_url" setting points the served Drive
// client at it. It answers the Drive v3 calls the backup code makes: files list (by name, mime type
// and parent), create (a folder, or a file with multipart upload), get (metadata, or the content
// with alt=media), delete, and about's storage quota (the folder's free space). Files are kept in
// one folder: their contents under their ids, their metadata in index.json.
package drive;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public final class DriveServer {
    private static final String FOLDER = "application/vnd.google-apps.folder";
    private final File folder;
    private final File index;
    private final JSONObject files;
    private final HttpServer server;

    public DriveServer(File folder) throws IOException, JSONException {
        this.folder = folder;
        folder.mkdirs();
        index = new File(folder, "index.json");
        files = index.isFile() ? new JSONObject(new String(Files.readAllBytes(index.toPath()), StandardCharsets.UTF_8)) : new JSONObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The root address the app's "drive.root_url" setting takes. */
    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String method = exchange.getRequestMethod();
        try {
            if (path.equals("/drive/v3/about")) {
                long usage = 0;
                for (Iterator<String> ids = files.keys(); ids.hasNext(); ) usage += files.getJSONObject(ids.next()).optLong("size");
                // The limit is the usage plus the folder's free disk space, not an account quota
                // as Drive gives, and the fields parameter Drive requires on about is not checked.
                JSONObject quota = new JSONObject().put("usage", String.valueOf(usage)).put("limit", String.valueOf(usage + folder.getUsableSpace()));
                json(exchange, 200, new JSONObject().put("storageQuota", quota));
            } else if (path.equals("/drive/v3/files") && method.equals("GET")) {
                JSONArray found = new JSONArray();
                for (Iterator<String> ids = files.keys(); ids.hasNext(); ) {
                    JSONObject file = files.getJSONObject(ids.next());
                    if (matches(file, query.getOrDefault("q", ""))) found.put(file);
                }
                json(exchange, 200, new JSONObject().put("files", found));
            } else if (path.endsWith("/drive/v3/files") && method.equals("POST")) {
                // Any POST under /upload/ is parsed as a two-part multipart body whatever its
                // uploadType, so Drive's media-only and resumable uploads are not served.
                JSONObject file = create(exchange, path.startsWith("/upload/"));
                json(exchange, 200, file);
            } else if (path.startsWith("/drive/v3/files/")) {
                String id = path.substring("/drive/v3/files/".length());
                JSONObject file = files.optJSONObject(id);
                if (file == null) {
                    json(exchange, 404, new JSONObject().put("error", new JSONObject().put("code", 404).put("message", "File not found: " + id)));
                } else if (method.equals("DELETE")) {
                    delete(id);
                    exchange.sendResponseHeaders(204, -1);
                    exchange.close();
                } else if ("media".equals(query.get("alt"))) {
                    send(exchange, 200, file.optString("mimeType"), Files.readAllBytes(new File(folder, id).toPath()));
                } else {
                    json(exchange, 200, file);
                }
            } else {
                json(exchange, 404, new JSONObject().put("error", new JSONObject().put("code", 404).put("message", path)));
            }
        } catch (JSONException e) {
            // Metadata or a query that the JSON calls reject gets a 400 with an empty JSON object,
            // not Drive's error object with its code and message.
            json(exchange, 400, new JSONObject());
        }
    }

    /** Creates a folder from its metadata, or a file from a multipart upload (metadata, then content). */
    private JSONObject create(HttpExchange exchange, boolean upload) throws IOException, JSONException {
        byte[] body = body(exchange);
        byte[] content = new byte[0];
        String metadata = new String(body, StandardCharsets.UTF_8);
        if (upload) {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            byte[][] parts = parts(body, boundary.getBytes(StandardCharsets.ISO_8859_1));
            metadata = new String(parts[0], StandardCharsets.UTF_8);
            content = parts[1];
        }
        JSONObject file = new JSONObject(metadata);
        String id = UUID.randomUUID().toString().replace("-", "");
        file.put("id", id).put("size", String.valueOf(content.length)).put("modifiedTime", now());
        if (!file.has("mimeType")) file.put("mimeType", "application/octet-stream");
        if (!FOLDER.equals(file.getString("mimeType"))) Files.write(new File(folder, id).toPath(), content);
        files.put(id, file);
        save();
        return file;
    }

    private void delete(String id) throws IOException, JSONException {
        files.remove(id);
        new File(folder, id).delete();
        for (String child : keys()) {
            if (inFolder(files.getJSONObject(child), id)) delete(child);
        }
        save();
    }

    private String[] keys() {
        String[] ids = new String[files.length()];
        Iterator<String> it = files.keys();
        for (int i = 0; it.hasNext(); i++) ids[i] = it.next();
        return ids;
    }

    /** The query's clauses joined by "and": name = '...', mimeType = '...', '...' in parents (trashed is ignored: nothing is trashed). */
    private static boolean matches(JSONObject file, String q) {
        // Drive's query language also has or, not, contains and other operators; here a clause
        // that neither pattern matches, such as trashed = false with its unquoted value, is
        // skipped and so never excludes a file.
        for (String clause : q.split("(?i)\\s+and\\s+")) {
            Matcher equals = Pattern.compile("(\\w+)\\s*=\\s*'([^']*)'").matcher(clause.trim());
            Matcher parent = Pattern.compile("'([^']*)'\\s+in\\s+parents").matcher(clause.trim());
            if (equals.matches() && !equals.group(2).equals(file.optString(equals.group(1)))) return false;
            if (parent.matches() && !inFolder(file, parent.group(1))) return false;
        }
        return true;
    }

    private static boolean inFolder(JSONObject file, String folderId) {
        JSONArray parents = file.optJSONArray("parents");
        return parents != null && parents.toString().contains("\"" + folderId + "\"");
    }

    private static byte[][] parts(byte[] body, byte[] boundary) {
        byte[][] parts = new byte[2][];
        int start = indexOf(body, boundary, 0) + boundary.length;
        for (int i = 0; i < 2; i++) {
            int end = indexOf(body, boundary, start);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start) + 4;
            parts[i] = Arrays.copyOfRange(body, headersEnd, end - 2);
            start = end + boundary.length;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) in = new GZIPInputStream(in);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private void save() throws IOException {
        Files.write(index.toPath(), files.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void json(HttpExchange exchange, int status, JSONObject body) throws IOException {
        send(exchange, status, "application/json; charset=UTF-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
