/*
 * Shared base for emoji grid adapters. It holds the context, one inflater, the sticker store's
 * bitmap cache and one touch listener that subclasses attach to thumbnails.
 */
package app.sticker.ui;

import app.image.PressFeedbackTouchListener;

import app.sticker3.StickerStore;

import app.cache.BitmapCache;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseEmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Target size for decoded thumbnails, shared by all instances. Subclass loaders skip decoding
     * while either value is not positive.
     */
    public static int thumbnailWidth;
    public static int thumbnailHeight;
    public Listener listener;
    public final Context context;
    public final PressFeedbackTouchListener thumbnailLoader;
    public final LayoutInflater inflater;
    public final BitmapCache imageCache;

    public interface Listener { }

    public BaseEmojiAdapter(Context context) {
        this.context = context;
        this.thumbnailLoader = new PressFeedbackTouchListener();
        this.inflater = LayoutInflater.from(context);
        this.imageCache = StickerStore.getBitmapCache(context);
    }

}
