// Stand-in for the native asset decoder (a .so library that is not part of this source). It
// never loads, so AssetJsonLoader.loadAssetJson answers null as it does when the library is missing.
package dev.in.decode;

import android.content.res.AssetManager;

public final class Decoder {
    public static boolean libraryLoaded = false;

    public static String getAllJsonNative(AssetManager assets, String fileName) {
        throw new UnsupportedOperationException("native decoder not available");
    }
}
