/*
 * Glide request listener for one Tenor item row. When the load fails it shows the flLottie frame
 * and hides the photo, and when the image is ready it does the reverse, so the two views swap
 * visibility according to the load's outcome.
 */
package app.fragment;

import zaltavik.ui.ViewUtils;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemTenorBinding;

public final class TenorLoadListener implements RequestListener<Drawable> {
    public final ItemTenorBinding binding;

    public TenorLoadListener(ItemTenorBinding binding) {
        this.binding = binding;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
        ViewUtils.setVisibleOrGone(binding.flLottie, true);
        ViewUtils.setVisibleOrGone(binding.ivPhoto, false);
        // Returning false lets Glide go on with its normal failure handling for the target, such
        // as showing an error placeholder.
        return false;
    }

    @Override
    public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
        ViewUtils.setVisibleOrGone(this.binding.flLottie, false);
        ViewUtils.setVisibleOrGone(this.binding.ivPhoto, true);
        // Returning false here lets Glide put the drawable on the target itself; this listener
        // only changes visibility.
        return false;
    }
}
