// Working replacement for the AI sticker service and its photo upload bucket (servers that can't be
// had here), run by the tests and the start on 127.0.0.1. It keeps its own RSA key pair: the
// request token's "ki" is the AES key text wrapped with its public key, "data" the request under
// that key, and answers carry {"data": the answer under the same key}; each call's "token" header
// must be its "uid" header signed as the key library's stand-in does. Endpoints:
//   POST v0/b/BUCKET/o?name=PATH    the bucket: keeps the uploaded photo under PATH
//   POST osm/sticker/v2/            a task on an uploaded photo (image_name): the photo, squared to
//                                   512 px, in grey, inverted and sepia, as a pack zip
//                                   (TASK/main.png, TASK/AI_1..3.webp, in the app's archive
//                                   format, ZipUtils); answers task_id, wait_time, zip
//   POST osm/sticker/query/v2/      is_normal 1 with the seconds left (wait_time), 0 for a task it
//                                   doesn't hold (revoked, or a photo it couldn't read)
//   POST task/revoke/v2/            drops the task
//   GET  result/TASK.zip            the pack
// A task takes PROCESSING_SECONDS from its submission.
package ai;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import jniutils.ShadowTokenUtils;

public final class AiServer {
    public static final int PROCESSING_SECONDS = 2;
    private final HttpServer server;
    private final KeyPair keys;
    private final Map<String, byte[]> bucket = new ConcurrentHashMap<>();
    private final Map<String, byte[]> packs = new ConcurrentHashMap<>();
    private final Map<String, Long> readyAt = new ConcurrentHashMap<>();
    /** The tasks revoked so far. */
    public final Set<String> revoked = ConcurrentHashMap.newKeySet();

    public AiServer(int port) throws IOException, GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keys = generator.generateKeyPair();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The public key clients wrap their request keys with (X.509, Base64). */
    public String publicKey() {
        return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = read(exchange.getRequestBody());
        try {
            if (path.startsWith("/v0/b/")) {
                String name = URLDecoder.decode(exchange.getRequestURI().getRawQuery().replaceAll(".*name=([^&]*).*", "$1"), "UTF-8");
                bucket.put(name, body);
                send(exchange, 200, new JSONObject().put("name", name).toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/result/")) {
                byte[] pack = packs.get(path.substring(8).replace(".zip", ""));
                send(exchange, pack == null ? 404 : 200, pack == null ? new byte[0] : pack);
            } else if (!ShadowTokenUtils.token(exchange.getRequestHeaders().getFirst("uid"), publicKey()).equals(exchange.getRequestHeaders().getFirst("token"))) {
                send(exchange, 401, new byte[0]);
            } else {
                JSONObject token = new JSONObject(new String(body, StandardCharsets.UTF_8));
                Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                rsa.init(Cipher.DECRYPT_MODE, keys.getPrivate());
                String key = new String(rsa.doFinal(Base64.getDecoder().decode(token.getString("ki"))), StandardCharsets.UTF_8);
                JSONObject request = new JSONObject(new String(aes(Cipher.DECRYPT_MODE, key, Base64.getDecoder().decode(token.getString("data"))), StandardCharsets.UTF_8));
                JSONObject answer = answer(path, request);
                if (answer == null) {
                    send(exchange, 404, new byte[0]);
                    return;
                }
                String data = Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, key, answer.toString().getBytes(StandardCharsets.UTF_8)));
                send(exchange, 200, new JSONObject().put("data", data).toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (JSONException | GeneralSecurityException | IllegalArgumentException e) {
            send(exchange, 400, new byte[0]);
        }
    }

    private JSONObject answer(String path, JSONObject request) throws JSONException, IOException {
        String taskId = request.optString("task_id");
        switch (path) {
            case "/osm/sticker/v2/": {
                // The task's pack keeps its id, and the app takes packs with ids of 10 characters.
                taskId = String.format("ai%08x", new java.util.Random().nextInt());
                byte[] photo = bucket.get(request.optString("image_name"));
                Bitmap bitmap = photo == null ? null : BitmapFactory.decodeByteArray(photo, 0, photo.length);
                if (bitmap != null) {
                    packs.put(taskId, pack(taskId, bitmap));
                    readyAt.put(taskId, System.currentTimeMillis() + PROCESSING_SECONDS * 1000L);
                }
                return new JSONObject().put("task_id", taskId).put("wait_time", PROCESSING_SECONDS).put("zip", baseUrl() + "result/" + taskId + ".zip");
            }
            case "/osm/sticker/query/v2/": {
                Long ready = readyAt.get(taskId);
                if (ready == null) return new JSONObject().put("is_normal", 0).put("wait_time", 0).put("image_name", "");
                long left = Math.max(0, ready - System.currentTimeMillis());
                return new JSONObject().put("is_normal", 1).put("wait_time", (left + 999) / 1000).put("image_name", taskId);
            }
            case "/task/revoke/v2/":
                revoked.add(taskId);
                readyAt.remove(taskId);
                packs.remove(taskId);
                return new JSONObject().put("task_id", taskId);
            default:
                return null;
        }
    }

    /** The photo's centre square at 512 px in grey, inverted and sepia, and a 96 px tray icon. */
    private static byte[] pack(String taskId, Bitmap photo) throws IOException {
        int side = Math.min(photo.getWidth(), photo.getHeight());
        Rect square = new Rect((photo.getWidth() - side) / 2, (photo.getHeight() - side) / 2, (photo.getWidth() + side) / 2, (photo.getHeight() + side) / 2);
        ColorMatrix grey = new ColorMatrix();
        grey.setSaturation(0);
        ColorMatrix inverted = new ColorMatrix(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
        ColorMatrix sepia = new ColorMatrix(grey);
        sepia.postConcat(new ColorMatrix(new float[]{1, 0, 0, 0, 40, 0, 1, 0, 0, 20, 0, 0, 1, 0, -20, 0, 0, 0, 1, 0}));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            ColorMatrix[] styles = {grey, inverted, sepia};
            for (int i = 0; i < styles.length; i++) {
                entry(zip, taskId + "/AI_" + (i + 1) + ".webp", draw(photo, square, 512, styles[i]), Bitmap.CompressFormat.WEBP);
            }
            entry(zip, taskId + "/main.png", draw(photo, square, 96, grey), Bitmap.CompressFormat.PNG);
        }
        return bytes.toByteArray();
    }

    private static Bitmap draw(Bitmap photo, Rect square, int size, ColorMatrix style) {
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(style));
        new Canvas(out).drawBitmap(photo, square, new Rect(0, 0, size, size), paint);
        return out;
    }

    private static void entry(ZipOutputStream zip, String name, Bitmap bitmap, Bitmap.CompressFormat format) throws IOException {
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        bitmap.compress(format, 90, file);
        byte[] data = file.toByteArray();
        data[0] ^= 0x10; // the app's pack archive format: each file's first byte flipped (ZipUtils)
        zip.putNextEntry(new ZipEntry(name));
        zip.write(data);
        zip.closeEntry();
    }

    /** The client's AES/CBC: the key text's first 16 characters are the key, the next 16 the IV. */
    private static byte[] aes(int mode, String key, byte[] input) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(key.substring(16, 32).getBytes(StandardCharsets.UTF_8)));
        return cipher.doFinal(input);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
        return bytes.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
