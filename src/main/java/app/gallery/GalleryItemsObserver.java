/*
 * Reacts to a newly loaded photo folder by refreshing both folder lists from the view model's
 * visible folders. It then either re-marks the static selectedItems list in place or starts a
 * lifecycle-bound GalleryInitDataJob to load the folder's photos. The in-place branch runs only
 * when the view model's allFolderName equals the string resource read here, or "portraits" when
 * there is no application context. Selection marks come from the view model's selectedMedia list,
 * whose order gives each photo its 1-based order number.
 */
package app.gallery;

import app.recycler.RecyclerAdapter;
import app.ext.coroutines.LifecycleLaunchKt;
import app.model.PhotoModel;
import app.repository.PhotoFolder;

import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableField;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentGalleryBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.GalleryFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GalleryItemsObserver extends Lambda implements Function1 {
    public final GalleryFragment fragment;
    public GalleryItemsObserver(GalleryFragment galleryFragment) {
        super(1);
        this.fragment = galleryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String videoLimitMessage;
        PhotoFolder photoFolder = (PhotoFolder) obj;
        // A null folder leaves every view and list untouched.
        if (photoFolder != null) {
            // An empty folder shows the multiple-selection layout (0 is VISIBLE) in normal mode
            // and removes it (8 is GONE) otherwise; the visibility checks avoid setting a value
            // that is already in place.
            if (photoFolder.photos.isEmpty()) {
                View layoutMultiple = ((FragmentGalleryBinding) fragment.getBinding()).layoutMultiple;
                Intrinsics.checkNotNullExpressionValue(layoutMultiple, "layoutMultiple");
                if (fragment.getViewModel().isNormalMode()) {
                    if (layoutMultiple.getVisibility() != 0) {
                        layoutMultiple.setVisibility(0);
                    }
                } else if (layoutMultiple.getVisibility() != 8) {
                    layoutMultiple.setVisibility(8);
                }
            }
            // The folder adapter and the album adapter receive the same visible-folder list, so
            // the two lists stay in step.
            fragment.getFolderAdapter().setItems(((GalleryViewModel) fragment.getViewModel()).getVisibleFolders());
            ((RecyclerAdapter) fragment.albumAdapter.getValue()).setItems(((GalleryViewModel) fragment.getViewModel()).getVisibleFolders());
            if (StickerApplication.getAppContext() == null) {
                videoLimitMessage = "portraits";
            } else {
                videoLimitMessage = StickerApplication.getAppContext().getString(R.string.multipleSelectionLimitExceeded);
            }
            Intrinsics.checkNotNull(videoLimitMessage);
            // Only a match with allFolderName reuses the static selectedItems list; any other
            // folder goes to GalleryInitDataJob below.
            if (Intrinsics.areEqual(videoLimitMessage, ((GalleryViewModel) fragment.getViewModel()).allFolderName)) {
                if (((GalleryViewModel) fragment.getViewModel()).isLimitEnabled) {
                    Log.e("GalleryFragment", "portraits isMultipleSelected");
                    // Each photo is first reset: selectedState takes the limit flag, which is true
                    // here, and both selection and order are cleared. The photo is then matched
                    // against selectedMedia by equality, by path, or by a non-empty source. A
                    // match sets the order to the entry's index plus one; if selectedMedia is [A,
                    // B] and the photo matches B, the order becomes 2. When several entries match,
                    // the last one wins.
                    for (PhotoModel photoModel : (ArrayList<PhotoModel>) GalleryViewModel.selectedItems) {
                        photoModel.selectedState.set(((GalleryViewModel) fragment.getViewModel()).isLimitEnabled);
                        photoModel.selected = false;
                        ObservableField<Integer> orderState = photoModel.orderState;
                        orderState.set(null);
                        List<PhotoModel> multipleSelectedGalleryList = ((GalleryViewModel) fragment.getViewModel()).selectedMedia;
                        Intrinsics.checkNotNullExpressionValue(multipleSelectedGalleryList, "<get-multipleSelectedGalleryList>(...)");
                        for (PhotoModel photoModel1 : multipleSelectedGalleryList) {
                            if (Intrinsics.areEqual(photoModel1, photoModel) || Intrinsics.areEqual(photoModel1.path, photoModel.path) || (photoModel1.source.length() > 0 && Intrinsics.areEqual(photoModel1.source, photoModel.source))) {
                                photoModel.selected = true;
                                orderState.set(Integer.valueOf(((GalleryViewModel) fragment.getViewModel()).selectedMedia.indexOf(photoModel1) + 1));
                            }
                        }
                    }
                } else {
                    // With the limit off, every photo is shown unselected and without an order
                    // number.
                    for (PhotoModel videoLimitMessage2 : (ArrayList<PhotoModel>) GalleryViewModel.selectedItems) {
                        videoLimitMessage2.selectedState.set(Boolean.FALSE);
                        videoLimitMessage2.orderState.set(null);
                    }
                }
                // The gallery adapter is handed the same static list that was just updated.
                fragment.getGalleryAdapter().setItems(GalleryViewModel.selectedItems);
            } else {
                // Loading runs in a coroutine tied to the fragment's lifecycle, which passes the
                // folder to GalleryInitDataJob.load.
                GalleryInitDataJob generalCoroutine = new GalleryInitDataJob(fragment, photoFolder);
                LifecycleLaunchKt.launchWithLifecycle(fragment, (scope, continuation) -> generalCoroutine.load(continuation));
            }
        }
        return Unit.INSTANCE;
    }
}
