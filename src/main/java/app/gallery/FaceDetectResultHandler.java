/*
 * Handles the result of face detection for a picked picture. The pair holds detected face info
 * first and the picture path second. Each outcome hides the loading state and opens the editor
 * through the gallery view model. Gender is reset to -1 on every call, and landmarks are either
 * cleared or replaced, so the editor sees only data from this run.
 */
package app.gallery;

import a.bd.jniutils.FaceInfo;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.BaseGalleryViewModel;
import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.GalleryFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FaceDetectResultHandler extends Lambda implements Function1 {
    public final GalleryFragment fragment;

    public FaceDetectResultHandler(GalleryFragment galleryFragment) {
        super(1);
        this.fragment = galleryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        FaceInfo faceInfo;
        Pair pair = (Pair) obj;
        ((GalleryViewModel) fragment.getViewModel()).dismissLoading();
        ((GalleryViewModel) fragment.getViewModel()).gender = -1;
        // A null pair or missing face info clears the landmarks and opens the editor with the
        // third argument false; a missing path becomes an empty string.
        if ((pair != null ? (FaceInfo) pair.getFirst() : null) == null) {
            ((GalleryViewModel) fragment.getViewModel()).landmarks = null;
            BaseGalleryViewModel viewModel = (GalleryViewModel) fragment.getViewModel();
            AppCompatActivity appActivity = fragment.getAppActivity();
            String path;
            if (pair == null || (path = (String) pair.getSecond()) == null) {
                path = "";
            }
            viewModel.openEditor(appActivity, path, false);
        }
        // With face info, the flag passed to the editor is true only for exactly one face; for
        // example, getNum() of 2 gives false.
        if (pair != null && (faceInfo = (FaceInfo) pair.getFirst()) != null) {
            Log.e("FaceDetViewModel", "faceInfo = " + faceInfo);
            Log.e("FaceDetViewModel", "faceInfo.landmarks = " + faceInfo.getLandmarks());
            ((GalleryViewModel) fragment.getViewModel()).landmarks = faceInfo.getLandmarks();
            ((GalleryViewModel) fragment.getViewModel()).openEditor(fragment.getAppActivity(), (String) pair.getSecond(), faceInfo.getNum() == 1);
        }
        return Unit.INSTANCE;
    }
}
