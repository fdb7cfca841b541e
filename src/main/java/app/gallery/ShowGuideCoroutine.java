/*
 * Decides whether any first-time gallery guide is still due and, if so, registers the listeners
 * that show it once layout is ready. A GuideLayoutListener on the pending view launches
 * GuideLayoutCoroutine after the view's next layout. In mode 0, a GuideLayoutChangeListener on the
 * multiple-selection layout later repositions the guide, and both listeners share one new result
 * holder. Nothing is registered when guides are not visible, the pending view is null or the
 * fragment is hidden.
 */
package app.gallery;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.settings.AppPrefs;
import app.tallemex.RandomTokenProvider;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentGalleryBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.GalleryFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.GalleryFragment$showGuide$1", f = "GalleryFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowGuideCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalleryFragment fragment;

    public ShowGuideCoroutine(GalleryFragment galleryFragment, Continuation<? super ShowGuideCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = galleryFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowGuideCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowGuideCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        GalleryFragment galleryFragment = this.fragment;
        View view;
        if (galleryFragment.getViewModel().isGuideVisible() && (view = galleryFragment.pendingView) != null && !galleryFragment.isHidden()) {
            AppCompatActivity appActivity = galleryFragment.getAppActivity();
            int galleryMode = ((GalleryViewModel) galleryFragment.getViewModel()).galleryMode;
            LinearLayout layoutMultiple = ((FragmentGalleryBinding) galleryFragment.getBinding()).layoutMultiple;
            Intrinsics.checkNotNullExpressionValue(layoutMultiple, "layoutMultiple");
            // A fresh holder is created for each run; the coroutine writes the shown guide view
            // into it and the layout-change listener reads it.
            Ref.ObjectRef<View> objectRef = new Ref.ObjectRef<>();
            // These checks mirror GuideLayoutCoroutine: mode 1 asks about guide 23, mode 2 reads
            // the AI preference (true when unset), and any other mode is due if guide 2 or guide 3
            // is. For example, mode 0 with guide 2 not due but guide 3 due gives true.
            boolean booleanPreference = galleryMode != 1 ? galleryMode != 2 ? AppPrefs.isFirstGuide(2) || AppPrefs.isFirstGuide(3) : RandomTokenProvider.readBooleanPreference("FirstAIGalleryGuide", true) : AppPrefs.isFirstGuide(23);
            if (booleanPreference) {
                view.getViewTreeObserver().addOnGlobalLayoutListener(new GuideLayoutListener(view, appActivity, galleryMode, objectRef, layoutMultiple));
                // Only mode 0 gets the layout-change listener, even though every mode other than 1
                // and 2 takes the guide 2/3 path in the coroutine.
                if (galleryMode == 0) {
                    layoutMultiple.addOnLayoutChangeListener(new GuideLayoutChangeListener(objectRef, layoutMultiple, appActivity));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
