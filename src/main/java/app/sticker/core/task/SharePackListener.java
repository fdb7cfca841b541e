package app.sticker.core.task;

import android.content.Context;

/**
 * Receiver for SharePackTask's start and finish; the message is null when nothing was written.
 */
public interface SharePackListener {
    Context getContext();

    void onSharePackStart();

    void onPackShared(String message);
}
