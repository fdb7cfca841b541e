/*
 * Wraps the "matting" native library. The static block tries System.loadLibrary and init falls
 * back to ReLinker if that failed. init parses the "sha1" hash list and "packageName" from the
 * key-info JSON and calls the native nInit with fixed size and flag arguments. run takes an input
 * and a result bitmap plus a long handle; release takes a handle.
 */
package a.bd.jniutils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Keep;

import com.getkeepsafe.relinker.ReLinker;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MattingUtils {
    public static final MattingUtils INSTANCE = new MattingUtils();
    public static final boolean loaded;

    static {
        boolean ok = false;
        try {
            System.loadLibrary("matting");
            ok = true;
        } catch (Throwable exc) {
            exc.printStackTrace();
        }
        loaded = ok;
    }


    @Keep
    private final native long nInit(String[] keyInfoStrs, String packageName, String assetPath, String modelPath, int height, int width, boolean fgTrimap, boolean humanSeg);
    /**
     * Returns -101 for unparseable key-info JSON or a missing field; otherwise returns nInit's
     * value.
     */
    public final long init(Context context, String keyInfoFile, String assetPath, String modelPath){

        if (!loaded) {
            ReLinker.loadLibrary(context, "matting");
        }

        // Read the signing hashes and package name from the key info JSON
        String[] keyInfoStrs;
        String packageName;
        try {
            JSONObject keyInfoObj = new JSONObject(keyInfoFile);
            JSONArray sha1 = keyInfoObj.getJSONArray("sha1");
            keyInfoStrs = new String[sha1.length()];

            int i;
            // sha1.length() is re-read each pass, but the array is not modified, so the bound
            // matches the allocated size.
            for(i = 0; i < sha1.length(); ++i) {
                String hash = sha1.getString(i);
                Intrinsics.checkNotNullExpressionValue(hash, "getString(...)");
                keyInfoStrs[i] = hash;
            }
            packageName = keyInfoObj.getString("packageName");
            Intrinsics.checkNotNullExpressionValue(packageName, "getString(...)");
        } catch (Exception exc) {
            exc.printStackTrace();
            return -101;
        }
        // height 320, width 512, and fgTrimap and humanSeg both true are fixed here; callers of
        // init cannot change them.
        return this.nInit(keyInfoStrs, packageName, assetPath, modelPath, 320, 512, true, true);
    }

    @Keep
    public final native int run(long uuid, Bitmap bitmapImg, Bitmap resultBitmap);

    @Keep
    public final native void release(long handle);
}
