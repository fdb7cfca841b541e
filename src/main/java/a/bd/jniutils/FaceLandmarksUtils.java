/*
 * Wraps the "facelandmarks" native library. It uses the same load-then-ReLinker fallback and the
 * same "sha1"/"packageName" key-info parsing as the other native wrappers. init hands the parsed
 * values, an asset path, an empty model path and a Config to the native nInit. detect runs the
 * native nRun into a fresh FaceInfo and keeps the result only when getNum() reports any.
 */
package a.bd.jniutils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Keep;

import com.getkeepsafe.relinker.ReLinker;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FaceLandmarksUtils {
    public static final FaceLandmarksUtils INSTANCE = new FaceLandmarksUtils();
    public static final boolean loaded;

    static {
        boolean ok = false;
        try {
            System.loadLibrary("facelandmarks");
            ok = true;
        } catch (Throwable throwable) {
            throwable.printStackTrace();

        }
        loaded = ok;
    }
    @Keep
    public final native void nRun(long handle, Bitmap bitmap, boolean p2, FaceInfo landmarks);

    @Keep
    public final native void release(long handle);
    @Keep
    private final native long nInit(String[] keys, String packageName, String assetPath, String modelPath, Config config);
    /**
     * Returns -101 when the key-info JSON cannot be parsed or lacks "sha1" or "packageName".
     * Otherwise it returns whatever nInit yields.
     */
    public final long init(Context context, String keyInfoFile, String assetPath, Config config) {

        // ReLinker is tried only when the static System.loadLibrary call failed.
        if (!loaded) {
            ReLinker.loadLibrary(context, "facelandmarks");
        }

        // Read the signing hashes and package name from the key info JSON
        String[] keys;
        String packageName;
        try {
        JSONObject keyInfoObj = new JSONObject(keyInfoFile);
        JSONArray sha1 = keyInfoObj.getJSONArray("sha1");
        int length = sha1.length();
        keys = new String[length];

        for(int i = 0; i < length; ++i) {
            String hash = sha1.getString(i);
            Intrinsics.checkNotNullExpressionValue(hash, "getString(...)");
            keys[i] = hash;
        }

        packageName = keyInfoObj.getString("packageName");
        Intrinsics.checkNotNullExpressionValue(packageName, "getString(...)");
        } catch (Exception exc) {
            exc.printStackTrace();
            return -101L;
        }
        // The model path is always passed as an empty string; only assetPath and config vary.
        return this.nInit(keys, packageName, assetPath, "", config);
    }

    /**
     * uuid is passed straight to nRun as its handle, with the third flag always true. nRun writes
     * into the FaceInfo allocated here.
     */
    public final FaceInfo detect(long uuid, Bitmap bitmap){
        FaceInfo landmarks = new FaceInfo();

        this.nRun(uuid, bitmap, true, landmarks);
        // A count of 0 returns null instead of an empty FaceInfo, so callers must null-check.
        return landmarks.getNum() == 0 ? null : landmarks;
    }
}
