package app.gallery;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModel;

import java.util.List;

import app.model.PhotoModel;
import kotlin.jvm.functions.Function0;
import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.GalleryFragment;
import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.NewGalleryActivity;

/**
 * The gallery screen's own state in select mode: the first-run tip and the done action.
 */
public final class GalleryPickViewModel extends ViewModel {
    /** How long the first-run tip stays before it is taken away. */
    public static final long GUIDE_MILLIS = 3000L;

    /** Keeps the tip on screen for a while, then runs the action that hides it. */
    public void showGuide(Function0<?> hide) {
        new Handler(Looper.getMainLooper()).postDelayed(hide::invoke, GUIDE_MILLIS);
    }

    /** Done goes on with the first picked photo the way a tap on it does. */
    public void onPickAction(NewGalleryActivity activity, GalleryPickAction action) {
        GalleryFragment fragment = activity.galleryFragment;
        List<PhotoModel> selected = fragment.getViewModel().selectedMedia;
        if (action == GalleryPickAction.DONE && !selected.isEmpty()) {
            fragment.onItemClick(selected.get(0));
        }
    }
}
