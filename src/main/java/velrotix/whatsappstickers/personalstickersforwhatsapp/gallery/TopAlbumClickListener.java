/*
 * Click callback for a top album entry. It acts only when the clicked row's layout position
 * differs from the fragment's currentAlbumIndex. It then restyles the row's title with
 * bg_gallery_new and white text and scrolls the fragment to that folder. A click on the current
 * album does nothing.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.gallery;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.recycler.RecyclerAdapter;
import app.repository.PhotoFolder;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemTopAlbumBinding;

import android.view.View;

public final class TopAlbumClickListener extends Lambda implements Function1 {
    public final ItemTopAlbumBinding binding;
    public final PhotoFolder folder;
    public final RecyclerAdapter.BindingHolder holder;
    public final GalleryFragment fragment;

    public TopAlbumClickListener(RecyclerAdapter.BindingHolder bindingHolder, GalleryFragment galleryFragment, ItemTopAlbumBinding itemTopAlbumBinding, PhotoFolder photoFolder) {
        super(1);
        this.holder = bindingHolder;
        this.fragment = galleryFragment;
        this.binding = itemTopAlbumBinding;
        this.folder = photoFolder;
    }

    @Override
    public final Object invoke(Object object) {
        View it = (View) object;
        // The "v" string only names the parameter in the null-check error.
        Intrinsics.checkNotNullParameter(it, "v");
        if (this.holder.getLayoutPosition() != this.fragment.currentAlbumIndex) {
            this.binding.tvTitle.setBackgroundResource(R.drawable.bg_gallery_new);
            // -1 is 0xFFFFFFFF as an ARGB int, which is opaque white.
            this.binding.tvTitle.setTextColor(-1);
            // The title is restyled before the scroll, and the position comes from the holder at
            // click time.
            GalleryFragment.scrollToAlbum(this.fragment, this.folder, this.holder.getLayoutPosition());
        }
        return Unit.INSTANCE;
    }
}
