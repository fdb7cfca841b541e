/*
 * Binds an ad-choices icon to an AdImageView and later removes it. The constructor derives the
 * options controller, banner id and click handler from the AdChoices data and leaves all three
 * null when that data is absent. bind shows the icon and wires the close listener into the options
 * controller, and clear undoes this. The view is held only through a WeakReference, so clear
 * leaves the view alone once it has been collected.
 */
package com.my.target;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import app.ads.AdImageView;
import ads.ClickHandler;
import app.ads.CoroutineLauncher;
import app.media.ImageData;

import java.lang.ref.WeakReference;
import java.util.List;

public class NativeBannerViewBinder {
    public final AdChoicesOptionsController carousel;
    public final AdChoices section;
    public final BannerUtils.UpdateNotifier listener;
    public final ClickHandler clickHandler;
    public WeakReference<AdImageView> viewRef;
    public final String bannerId;

    public NativeBannerViewBinder(AdChoices section,
                                  CoroutineLauncher coroutineLauncher,
                                  BannerUtils.UpdateNotifier listener) {
        this.section = section;
        this.listener = listener;
        if (section == null) {
            carousel = null;
            clickHandler = null;
            bannerId = null;
        } else {
            // the options controller exists only when there are options to show
            List<AdChoices.Option> options = section.options;
            // Only the options check decides whether a controller exists, so bind and clear skip
            // the action listener when there is none. A null launcher is replaced with a new
            // CoroutineLauncher.
            if (options != null && !options.isEmpty()) {
                carousel = new AdChoicesOptionsController(options,
                        coroutineLauncher == null ? new CoroutineLauncher() : coroutineLauncher);
            } else {
                carousel = null;
            }
            bannerId = section.bannerId;
            clickHandler = new ClickHandler(this);
        }
    }

    public final void clear() {
        if (carousel != null) {
            carousel.actionListener = null;
        }
        AdImageView view = viewRef != null ? viewRef.get() : null;
        if (view == null) {
            return;
        }

        if (section != null) {
            BannerUtils.clearImage(section.icon, view);
        }

        view.setImageBitmap(null);
        view.setImageDrawable(null);
        view.setVisibility(View.GONE);
        view.setOnClickListener(null);

        // Dropping the reference means a repeated clear returns early, and the next bind stores a
        // fresh reference.
        viewRef.clear();
        viewRef = null;
    }

    public final void bind(AdImageView view,
                           CloseListener listener) {
        if (section == null) {
            view.setImageBitmap(null);
            view.setImageDrawable(null);
            view.setVisibility(View.GONE);
            view.setOnClickListener(null);
            return;
        }

        if (carousel != null) {
            carousel.actionListener = listener;
        }

        this.viewRef = new WeakReference<>(view);

        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(clickHandler);

        // An image already on the view is kept. Otherwise the icon's cached bitmap is used
        // directly, and only when there is none does BannerUtils load it, reporting through the
        // update notifier.
        if (view.imageBitmap == null && view.imageDrawable == null) {
            ImageData icon = section.icon;
            Bitmap bitmap = icon.getBitmap();

            if (bitmap != null) {
                view.setImageBitmap(bitmap);
            } else {
                BannerUtils.loadImage(icon, view, this.listener);
            }
        }
    }

    public interface CloseListener {
        void onClose(Context context);
    }
}
