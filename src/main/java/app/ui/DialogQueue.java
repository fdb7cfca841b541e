/*
 * Holds a process-wide queue of PhotoModel items keyed by long ids, plus a pending map, and turns
 * the queued photos into one reused StickerPack. getInstance creates both collections on its first
 * call, so it must run before getDialogs or Import, which read dialogs directly. closeChannel
 * cancels a coroutine channel with a CancellationException built from an optional cause.
 */
package app.ui;

import app.model.PhotoModel;
import app.model.Sticker;
import app.model.StickerPack;

import kotlinx.coroutines.channels.ReceiveChannel;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CancellationException;

public final class DialogQueue {
    public static DialogQueue instance;
    public static StickerPack state;
    public static LongSparseArray<PhotoModel> dialogs;
    public static HashMap pending;

    public static ArrayList getDialogs() {
        ArrayList result = new ArrayList();
        // LongSparseArray iterates in ascending key order, so the list follows the keys, not the
        // order in which items were put.
        for (int i = 0; i < dialogs.size(); i++) {
            result.add((PhotoModel) dialogs.valueAt(i));
        }
        return result;
    }

    /**
     * Creation happens under the class lock, so concurrent first calls build only one instance and
     * one set of collections.
     */
    public static synchronized DialogQueue getInstance() {
        DialogQueue dialogQueue;
        synchronized (DialogQueue.class) {
            if (instance == null) {
                DialogQueue q = new DialogQueue();
                dialogs = new LongSparseArray<>();
                pending = new HashMap();
                instance = q;
            }
            dialogQueue = instance;
        }
        return dialogQueue;
    }

    /**
     * Reuses one StickerPack across calls and resets isAdded each time. Each photo is added at the
     * front, so the last queued photo ends up first. Both queues are then emptied.
     */
    public static StickerPack Import() {
        if (state == null) {
            state = new StickerPack("", "", false, false, null);
        }
        state.isAdded = false;
        // Iteration goes by ascending key, so the photo with the highest key ends up first in the
        // pack.
        for (int i = 0; i < dialogs.size(); i++) {
            PhotoModel img = (PhotoModel) dialogs.valueAt(i);
            StickerPack sp = state;
            sp.addStickerFirst(new Sticker(false, sp.identifier, img.path));
        }
        dialogs.clear();
        pending.clear();
        return state;
    }

    public static final void closeChannel(ReceiveChannel channel, Throwable cause) {
        CancellationException exception = null;
        // With no cause the channel is cancelled with null; a CancellationException cause is
        // passed through as is, and any other cause is wrapped so it stays reachable through
        // getCause.
        if (cause != null) {
            if (cause instanceof CancellationException) {
                exception = (CancellationException) cause;
            }
            if (exception == null) {
                exception = new CancellationException("Channel was consumed, consumer had failed");
                exception.initCause(cause);
            }
        }
        channel.cancel(exception);
    }
}
