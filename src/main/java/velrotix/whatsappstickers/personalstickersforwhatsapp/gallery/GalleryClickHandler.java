/*
 * Click callback for one gallery cell, holding that cell's PhotoModel and GalleryFragment; a null
 * item makes it do nothing. If the selection is full and the item is not selected, it only shows
 * the max-count tip. Otherwise, with the limit enabled, it first decides whether the tip shows. It
 * then branches on the item's gallery-type ordinal: toggle selection or open the item, launch a
 * picker, or open TenorActivity.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.gallery;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import jvmsupport.Intrinsics;
import jvmsupport.Lambda;
import functions.Function1;
import xa.Unit;
import xa.Result2;
import xa.ResultKt;
import collections.CollectionsKt;
import tracking.Analytics;
import app.model.MediaType2;
import app.model.PhotoModel;
import app.model.StickerPack;
import app.gallery.GalleryViewModel;
import galleryparts.PhotoMatchPredicate;
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.TenorActivity;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class GalleryClickHandler extends Lambda implements Function1 {
    public final PhotoModel item;
    public final GalleryFragment fragment;

    public GalleryClickHandler(PhotoModel photoModel, GalleryFragment galleryFragment) {
        super(1);
        item = photoModel;
        fragment = galleryFragment;
    }

    @Override
    public final Object invoke(Object object) {
        View it = (View) object;
        Intrinsics.checkNotNullParameter(it, "it");
        PhotoModel photoModel = item;
        if (photoModel != null) {
            GalleryFragment galleryFragment = fragment;
            boolean isSelectionFull = galleryFragment.getViewModel().isSelectionFull();
            // The main branch runs when isSelectionFull() is false or the item is already selected.
            // Any other click only shows the max-count tip.
            if (!isSelectionFull || photoModel.selected) {

                // isLimitEnabled controls both the tip check below and whether clicks on type 0
                // and 3 toggle selection.
                boolean isLimitEnabled = ((GalleryViewModel) galleryFragment.getViewModel()).isLimitEnabled;
                int size = 0;
                if (isLimitEnabled) {

                    // Stickers in the pending pack held in NewGalleryActivity's static field count
                    // toward the total with the current selection.
                    StickerPack pack = NewGalleryActivity.pendingPack;

                    if (pack != null) {

                        int size2 = pack.stickers.size();
                        // Only packs of 3 or fewer subtract stickers already added; example: 3
                        // stickers with 1 added gives 2. Larger packs count every sticker.
                        if (size2 <= 3) {
                            // Stickers already added do not count toward the limit
                            int remaining = size2;
                            for (int i = 0; i < size2; i++) {
                                // The static field is read again on each pass, and checkNotNull
                                // asserts it is still set.
                                StickerPack currentPack = NewGalleryActivity.pendingPack;
                                Intrinsics.checkNotNull(currentPack);

                                if (currentPack.stickers.get(i).isAdded()) {
                                    remaining--;
                                }
                            }
                            size2 = remaining;
                        }
                        size = size2;
                    }

                    // A null selectedCount value counts as 0.
                    Integer num = ((GalleryViewModel) galleryFragment.getViewModel()).selectedCount.value;
                    if (num == null) {
                        num = 0;
                    }

                    int intValue = num + size;

                    // Example: 27 selected plus 2 pending makes 29; clicking an unselected,
                    // non-CAMERA item shows the tip, and any other total or item hides it.
                    if (intValue == 29) {
                        if (!photoModel.selected && photoModel.galleryType != MediaType2.CAMERA) {
                            galleryFragment.setMaxCountTipVisible(true);
                        } else {
                            galleryFragment.setMaxCountTipVisible(false);
                        }
                    } else {
                        galleryFragment.setMaxCountTipVisible(false);
                    }
                }


                // Dispatch goes by enum ordinal, so reordering MediaType2 constants changes which
                // branch runs.
                switch (photoModel.galleryType.ordinal()) {
                    case 0:
                    case 3:
                        if (((GalleryViewModel) galleryFragment.getViewModel()).isLimitEnabled) {
                            // The flag is flipped first, so the check below reads the new state.
                            photoModel.selected = !photoModel.selected;
                            BaseGalleryViewModel baseGalleryViewModel = (GalleryViewModel) galleryFragment.getViewModel();

                            if (photoModel.selected) {

                                baseGalleryViewModel.addSelectedMedia(photoModel);
                            } else {

                                // Deselecting clears this item's order badge and removes every
                                // matching entry. The entries left are numbered 1..n in list order
                                // and the count is published. Example: A=1, B=2, C=3; deselecting
                                // B leaves A=1, C=2, count 2.
                                int i2 = 0;
                                photoModel.selected = false;
                                photoModel.orderState.setValue(null);
                                List<PhotoModel> list = baseGalleryViewModel.selectedMedia;
                                Intrinsics.checkNotNull(list);
                                Collection<PhotoModel> collection = list;
                                PhotoMatchPredicate predicate = new PhotoMatchPredicate(photoModel);
                                Iterator<PhotoModel> iterator = collection.iterator();
                                while (iterator.hasNext()) {
                                    if ((Boolean) predicate.invoke(iterator.next())) {
                                        iterator.remove();
                                    }
                                }
                                for (PhotoModel item : list) {
                                    int i3 = i2 + 1;
                                    // i2 turns negative only after int overflow past
                                    // Integer.MAX_VALUE.
                                    if (i2 < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                    }
                                    item.orderState.setValue(i3);
                                    i2 = i3;
                                }
                                int i = list.size();
                                baseGalleryViewModel.selectedCount.setValue(i);

                            }
                            // Runs after both select and deselect, passing whether the fragment is
                            // visible.
                            galleryFragment.updateSelectionBar(galleryFragment.isVisible());


                        } else {
                            galleryFragment.onItemClick(photoModel);
                        }
                        break;
                    case 1:
                        Object obj;
                        // A Throwable from either launch is caught into a failure value and then
                        // only logged, like Kotlin's runCatching.
                        try {

                            if (galleryFragment.getViewModel().isAiMode()) {
                                galleryFragment.albumPickLauncher.launch("");
                            } else {
                                galleryFragment.storagePermissionLauncher.launch("");
                            }
                            obj = Unit.INSTANCE;
                        } catch (Throwable th) {
                            obj = ResultKt.createFailure(th);
                        }
                        Throwable exceptionOrNull = Result2.exceptionOrNull(obj);
                        if (exceptionOrNull != null) {
                            Log.e("GalleryFragment", "take photo create file failed!", exceptionOrNull);
                            exceptionOrNull.printStackTrace();
                        }
                        break;
                    case 2:
                        // The analytics event is logged before the Tenor screen starts.
                        Analytics.logEvent(galleryFragment.getAppActivity(), EventName.TenorPageClick, "Tenor");

                        Context context = galleryFragment.getAppActivity();
                        Intent intent = new Intent(context, TenorActivity.class);
                        context.startActivity(intent);
                        break;
                }
            } else {

                // Reached only when the selection is full and this item is not selected.
                galleryFragment.setMaxCountTipVisible(true);
            }
        }

        return Unit.INSTANCE;
    }
}
