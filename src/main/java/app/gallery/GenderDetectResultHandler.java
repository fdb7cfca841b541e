/*
 * Handles a gender detection result, given as a pair of an int array and a picture path. Loading
 * is dismissed first. The editor is then opened through the view model, with the third argument
 * saying whether a gender was found.
 */
package app.gallery;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.BaseGalleryViewModel;
import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.GalleryFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GenderDetectResultHandler extends Lambda implements Function1 {
    public final GalleryFragment fragment;

    public GenderDetectResultHandler(GalleryFragment galleryFragment) {
        super(1);
        this.fragment = galleryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        ((GalleryViewModel) fragment.getViewModel()).dismissLoading();
        // A null pair only dismisses loading and opens nothing.
        if (pair != null) {
            Object second = pair.getSecond();
            Object first = pair.getFirst();
            // With no result array, landmarks and gender are reset (gender to -1) and the editor
            // opens with false, using an empty string for a null path.
            if (first == null) {
                ((GalleryViewModel) fragment.getViewModel()).landmarks = null;
                ((GalleryViewModel) fragment.getViewModel()).gender = -1;
                BaseGalleryViewModel viewModel = (GalleryViewModel) fragment.getViewModel();
                AppCompatActivity appActivity = fragment.getAppActivity();
                String str = (String) second;
                viewModel.openEditor(appActivity, str != null ? str : "", false);
            }
            int[] iArr = (int[]) first;
            // The first array element becomes the view model's gender, so the array must hold at
            // least one element; landmarks keep whatever value they had. The log label is chosen
            // by whether that value is 0.
            if (iArr != null) {
                int i = iArr[0];
                ((GalleryViewModel) fragment.getViewModel()).gender = i;
                Log.e("GalleryFragment", "性别： ".concat(i == 0 ? "男" : "女"));
                ((GalleryViewModel) fragment.getViewModel()).openEditor(fragment.getAppActivity(), (String) second, true);
            }
        }
        return Unit.INSTANCE;
    }
}
