// Working replacement for the cloud sticker store's file host (a server that can't be had here),
// run by the tests and the start on 127.0.0.1. It builds the store's lists and archives from the
// files of one folder:
//   packs/<name>/    a sticker pack: its images are the stickers (config/sticker_pack.json,
//                    packs/<name>.zip with the info.json the app reads)
//   styles/<id>/     an AI style: its first image is the icon, the folder its archive
//                    (config/style.json, styles/<id>.zip)
//   fonts/<file>     a font (config/font.json; the package id is font_<name>)
// config/update_config.json gives each list's version: the newest change of its files, in seconds.
// Any file of the folder is served under its path. Lists the folder holds nothing for answer 404.
package store;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class StoreServer {
    private final File folder;
    private final HttpServer server;

    /** Serves on the given port (0: any free one). */
    public StoreServer(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base address the app's "store.base_url" setting takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        try {
            byte[] body = answer(path);
            send(exchange, body == null ? 404 : 200, body == null ? new byte[0] : body);
        } catch (JSONException e) {
            send(exchange, 500, new byte[0]);
        }
    }

    private byte[] answer(String path) throws IOException, JSONException {
        if (path.startsWith("config/")) {
            JSONObject list = list(path.substring(7));
            return list == null ? null : list.toString().getBytes(StandardCharsets.UTF_8);
        }
        if (path.endsWith(".zip") && (path.startsWith("packs/") || path.startsWith("styles/"))) {
            File dir = new File(folder, path.substring(0, path.length() - 4));
            return dir.isDirectory() ? zip(dir, path.startsWith("packs/")) : null;
        }
        File file = new File(folder, path);
        return file.isFile() && file.getCanonicalPath().startsWith(folder.getCanonicalPath()) ? Files.readAllBytes(file.toPath()) : null;
    }

    private JSONObject list(String name) throws JSONException {
        switch (name) {
            case "update_config.json": {
                JSONObject config = new JSONObject();
                if (!files("packs").isEmpty()) config.put("sticker_pack", version("packs"));
                if (!files("styles").isEmpty()) config.put("style", version("styles"));
                if (!files("fonts").isEmpty()) config.put("font", version("fonts"));
                return config;
            }
            case "sticker_pack.json": {
                JSONArray items = new JSONArray();
                for (File pack : files("packs")) {
                    JSONArray previews = new JSONArray();
                    for (File image : files("packs/" + pack.getName())) previews.put("packs/" + pack.getName() + "/" + image.getName());
                    items.put(new JSONObject().put("identifier", pack.getName()).put("name", pack.getName()).put("type", 0)
                            .put("packageID", "store." + pack.getName()).put("packageURL", "packs/" + pack.getName() + ".zip")
                            .put("showInHome", true).put("count", previews.length()).put("previewImageList", previews));
                }
                return items.length() == 0 ? null : new JSONObject().put("version", version("packs")).put("items", items);
            }
            case "style.json": {
                JSONArray content = new JSONArray();
                for (File style : files("styles")) {
                    List<File> images = files("styles/" + style.getName());
                    content.put(new JSONObject().put("styleId", style.getName()).put("name", style.getName())
                            .put("iconUrl", images.isEmpty() ? "" : "styles/" + style.getName() + "/" + images.get(0).getName())
                            .put("packageUrl", "styles/" + style.getName() + ".zip").put("packageVersion", version("styles/" + style.getName())));
                }
                return content.length() == 0 ? null : new JSONObject().put("version", version("styles")).put("content", content);
            }
            case "font.json": {
                JSONArray items = new JSONArray();
                for (File font : files("fonts")) {
                    String base = font.getName().replaceFirst("\\.[^.]*$", "");
                    items.put(new JSONObject().put("packageID", "store.font_" + base).put("packageURL", "fonts/" + font.getName()).put("showInTab", true));
                }
                return items.length() == 0 ? null : new JSONObject().put("version", version("fonts")).put("items", items);
            }
            default:
                return null;
        }
    }

    /** A folder's entries by name. */
    private List<File> files(String relative) {
        File[] files = new File(folder, relative).listFiles();
        List<File> list = files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
        list.sort((a, b) -> a.getName().compareTo(b.getName()));
        return list;
    }

    /** The newest change under a folder, in seconds. */
    private int version(String relative) {
        long newest = 0;
        for (File file : files(relative)) {
            newest = Math.max(newest, file.isDirectory() ? version(relative + "/" + file.getName()) * 1000L : file.lastModified());
        }
        return (int) (newest / 1000);
    }

    /** A folder's files as a zip; a pack's also holds the info.json that lists its stickers. */
    private byte[] zip(File dir, boolean pack) throws IOException, JSONException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            JSONArray stickers = new JSONArray();
            for (File file : files(folder.toPath().relativize(dir.toPath()).toString())) {
                zip.putNextEntry(new ZipEntry(file.getName()));
                zip.write(Files.readAllBytes(file.toPath()));
                zip.closeEntry();
                stickers.put(new JSONObject().put("image_file", file.getName()));
            }
            if (pack) {
                zip.putNextEntry(new ZipEntry("info.json"));
                zip.write(new JSONObject().put("stickers", stickers).toString().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
