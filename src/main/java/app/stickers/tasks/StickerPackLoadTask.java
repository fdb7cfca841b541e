/*
 * Fills a pack in the background. After the signature checks, it copies the sticker held in
 * listener into the pack when that sticker has a file, and otherwise calls
 * StickerPackUtil.addStickers with 0. On the UI thread, onPostExecute clears Glide's memory cache,
 * passes the callback to UpdateNotifier through the chain it builds, and then hands the pack to
 * onLoadComplete. The no-argument constructor leaves callback null, so it must be set before
 * execute.
 */
package app.stickers.tasks;

import app.model.Sticker;
import app.model.StickerPack;
import integrity.SignatureVerifier;
import zaltavik.ui.StickerPackUtil;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.Arrays;

public final class StickerPackLoadTask extends AsyncTask<StickerPack, Void, StickerPack> {
    /**
     * Weak; each phase skips its work once the owner is collected.
     */
    public WeakReference<StickerPackLoadCallback> callback;
    /**
     * Optional sticker to copy in; when unset or collected, addStickers with 0 is used instead.
     */
    public WeakReference<Sticker> listener;
    public StickerPackLoadTask(StickerPackLoadCallback callback) {
        this.callback = new WeakReference<>(callback);
    }
    @Override
    public final StickerPack doInBackground(StickerPack... voids) {
        // Only the first pack passed to execute is used, and it is returned as is when the
        // callback is gone.
        StickerPack iconPack = voids[0];
        StickerPackLoadCallback callback = this.callback.get();
        if (callback != null) {
            Context context = callback.getContext();
            // verifySignature runs before the slice check, so both must pass before any pack
            // change.
            SignatureVerifier.verifySignature(context);
            // Compare a slice of the signing certificate with the expected value:
            // either a random-length prefix or the whole slice
            try {
                // Same prefix-or-whole comparison as the other tasks, applied to another
                // 31-character slice.
                String signature = SignatureVerifier.getSignature(context).substring(157, 188);
                Charset charset = kotlin.text.Charsets.UTF_8;
                byte[] actual = signature.getBytes(charset);
                byte[] expected = "16c69666f726e696131163014060355".getBytes(charset);
                if (System.currentTimeMillis() % 2 == 0L) {
                    int last = SignatureVerifier.seed.nextInt(0, actual.length / 2);
                    int index = 0;
                    int result;
                    while (true) {
                        if (index > last) {
                            result = 134217728;
                            break;
                        }
                        if (actual[index] != expected[index]) {
                            result = 16;
                            break;
                        }
                        index++;
                    }
                    if ((result ^ 0x8000000) != 0) {
                        SignatureVerifier.haltJvm();
                        throw null;
                    }
                } else if (!Arrays.equals(expected, actual)) {
                    SignatureVerifier.haltJvm();
                    throw null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                SignatureVerifier.haltJvm();
                throw null;
            }
            // The copy path needs listener set, its sticker still reachable and hasFile() true;
            // anything else takes the addStickers branch.
            if (listener != null && listener.get() != null && listener.get().hasFile()) {
                Sticker sticker = listener.get();
                StickerPackUtil.copyStickerToPack(callback.getContext(), iconPack, sticker);
            } else {
                StickerPackUtil.addStickers(0, iconPack, callback.getContext());
            }
        }
        return iconPack;
    }
    @Override
    public final void onPostExecute(final StickerPack stickerPack) {
        StickerPackLoadCallback callback = this.callback.get();
        if (callback != null) {
            // Glide's clearMemory must run on the main thread, which onPostExecute provides.
            Glide.get(callback.getContext()).clearMemory();
            B0.d_2 single = new qa.b_2<>(new UpdateNotifier(callback))
                    .g(va.a_2.a)
                    .b(ia.a_2.a());
            single.e(new pa.b_2<>(na.a_2.c, na.a_2.d, na.a_2.b));
            // Called after the chain above is subscribed.
            callback.onLoadComplete(stickerPack);
        }
    }
    @Override
    public final void onPreExecute() {
        StickerPackLoadCallback callback = this.callback.get();
        if (callback != null) {
            callback.onLoadStarted();
        }
    }

    /**
     * Leaves callback null; assign it before execute, since doInBackground calls get() on it.
     */
    public StickerPackLoadTask() {}
}
