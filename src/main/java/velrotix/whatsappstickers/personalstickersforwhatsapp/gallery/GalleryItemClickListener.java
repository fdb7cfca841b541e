/*
 * Click callback for a folder row. It calls GalleryFragment.hideTipAndShowMultiple and then
 * scrolls to that album, unless the row is already the current album. The row's position is read
 * with getLayoutPosition at click time, not when the listener was made.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.gallery;

import jvmsupport.Intrinsics;
import jvmsupport.Lambda;
import functions.Function1;
import xa.Unit;
import recycler.RecyclerAdapter;
import app.repository.PhotoFolder;

import android.view.View;

public final class GalleryItemClickListener extends Lambda implements Function1 {
    public final PhotoFolder item;
    public final GalleryFragment fragment;
    public final RecyclerAdapter.BindingHolder holder;

    public GalleryItemClickListener(GalleryFragment fragment, RecyclerAdapter.BindingHolder bindingHolder, PhotoFolder photoFolder) {
        super(1);
        this.fragment = fragment;
        holder = bindingHolder;
        item = photoFolder;
    }

    @Override
    public final Object invoke(Object object) {
        View it = (View) object;
        Intrinsics.checkNotNullParameter(it, "it");
        GalleryFragment galleryFragment = fragment;
        GalleryFragment.hideTipAndShowMultiple(galleryFragment);
        // Clicking the current album only hides the tip; it does not scroll again.
        if (galleryFragment.currentAlbumIndex != holder.getLayoutPosition()) {
            GalleryFragment.scrollToAlbum(galleryFragment, item, holder.getLayoutPosition());
        }
        return Unit.INSTANCE;
    }
}
