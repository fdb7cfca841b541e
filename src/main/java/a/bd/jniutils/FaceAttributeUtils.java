/*
 * Loads the "faceattribute" native library when the class initialises and records whether that
 * worked in loaded. init reloads it through ReLinker if needed, then reads signing hashes and a
 * package name from a JSON string. It passes them with a model path to the native nInit and
 * returns the resulting long. run and release are native methods that also take a long first
 * argument.
 */
package a.bd.jniutils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Keep;

import com.getkeepsafe.relinker.ReLinker;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FaceAttributeUtils {
    public static final FaceAttributeUtils INSTANCE = new FaceAttributeUtils();
    /**
     * Written once in the static block; false when System.loadLibrary threw.
     */
    public static final boolean loaded;

    static {
        boolean ok = false;
        // Any Throwable, including UnsatisfiedLinkError, is caught, so class initialisation never
        // fails here. init later retries the load through ReLinker.
        try {
            System.loadLibrary("faceattribute");
            ok = true;
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
        loaded = ok;
    }

    @Keep
    public final native void release(long p0);

    @Keep
    public final native int run(long p0, Bitmap p1, float[] p2, int[] p3);

    @Keep
    private final native long nInit(String[] p0, String p1, String p2, int p3);
    public final long init(Context ctx, String keyInfo, String modelPathStr) {
        if (!loaded) {
            ReLinker.loadLibrary(ctx, "faceattribute");
        }

        // Read the signing hashes and package name from the key info JSON
        String[] keys;
        String packageName;
        try {
        JSONObject keyInfoObj = new JSONObject(keyInfo);
        JSONArray sha1 = keyInfoObj.getJSONArray("sha1");
        int length = sha1.length();
        // The array is sized to the JSON array. An empty "sha1" array yields a zero-length keys
        // array, which is still passed on.
        keys = new String[length];

        for(int i = 0; i < length; ++i) {
            String hash = sha1.getString(i);
            Intrinsics.checkNotNullExpressionValue(hash, "getString(...)");
            keys[i] = hash;
        }

        packageName = keyInfoObj.getString("packageName");
        // A null result throws NullPointerException, which the catch below turns into -101 like
        // any missing key or malformed JSON.
        Intrinsics.checkNotNullExpressionValue(packageName, "getString(...)");
        } catch (Exception exc){
            exc.printStackTrace();
            return -101L;
        }
        // The last argument is always the constant 1.
        return this.nInit(keys, packageName, modelPathStr, 1);
    }
}
