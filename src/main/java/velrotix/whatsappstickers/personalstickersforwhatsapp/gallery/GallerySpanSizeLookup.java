/*
 * Gives span sizes to the gallery grid. It finds the object at an adapter position among headers,
 * then models, then footers, and gives 3 spans to a PhotoModel whose isShared is true. Any other
 * object, or none, gets 1. The same flag makes GalleryLayoutSelector pick item_gallery_ps.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.gallery;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

import app.model.PhotoModel;
import app.collection.ListUtils;
import app.recycler.RecyclerAdapter;
public final class GallerySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final GalleryFragment fragment;

    public GallerySpanSizeLookup(GalleryFragment galleryFragment) {
        super();
        this.fragment = galleryFragment;
    }

    @Override
    public final int getSpanSize(int position) {
        PhotoModel photoModel;
        RecyclerAdapter galleryAdapter = this.fragment.getGalleryAdapter();
        // Adapter positions run headers first, then models, then footers, so later sections
        // subtract the counts before them.
        if (galleryAdapter.isHeader(position)) {
            Object obj = galleryAdapter.getHeaders().get(position);
            if (obj instanceof PhotoModel) {
                photoModel = (PhotoModel) obj;
            } else {
                photoModel = null;
            }
        } else if (galleryAdapter.isFooter(position)) {
            // Example: 2 headers and 10 models put position 13 at footer index 1.
            Object obj4 = galleryAdapter.getFooters().get((position - galleryAdapter.getHeaders().size()) - galleryAdapter.getModelCount());
            if (obj4 instanceof PhotoModel) {
                photoModel = (PhotoModel) obj4;
            } else {
                photoModel = null;
            }
        } else {
            List<Object> list = (List<Object>) galleryAdapter.getModels();
            if (list != null) {
                // A null result here, like an object that is not a PhotoModel, gives span 1.
                Object orNull = ListUtils.getOrNull(position - galleryAdapter.getHeaders().size(), list);
                if (orNull instanceof PhotoModel) {
                    photoModel = (PhotoModel) orNull;
                } else {
                    photoModel = null;
                }
            } else {
                photoModel = null;
            }
        }
        boolean isShared = false;
        if (photoModel != null && photoModel.isShared) {
            isShared = true;
        }
        // Only a shared PhotoModel gets 3 spans; a null lookup gets 1.
        return isShared ? 3 : 1;
    }

}
