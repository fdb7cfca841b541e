/*
 * Loads a JSON string through the native decoder, but only once the decoder library has loaded. If
 * the library is absent, the result is null. If the native call throws any Throwable, the stack
 * trace is printed and the result is also null.
 */
package app.sticker.home;

import android.content.res.AssetManager;
import android.net.Uri;

import dev.in.decode.Decoder;

import java.util.ArrayDeque;


public final class AssetJsonLoader {
  public static Uri cacheUri;
  public static int loadCount;

  public static String loadAssetJson(AssetManager assets, String fileName) {
    try {
      if (Decoder.libraryLoaded) {
        return Decoder.getAllJsonNative(assets, fileName);
      }
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }
    return null;
  }

  /**
   * Each call returns a new, empty deque.
   */
  public Object create() {
    return new ArrayDeque<>();
  }
}
