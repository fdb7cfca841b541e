/*
 * Shows at most one first-time guide for the gallery, chosen by guideType. Types 1 and 2 each have
 * their own one-time flag, and any other type tries guide 2 and then guide 3. For the dialog
 * cases, it inflates the cutout guide layout into a full-screen dialog, positions an overlay
 * against the anchor after layout, and dismisses on tap. The guide view, or null when the activity
 * is finishing, is written to the shared resultHolder, which GuideLayoutChangeListener reads
 * later. The body contains no suspending calls, so the whole guide is handled in one step.
 */
package app.gallery;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import zaltavik.ui.ConfirmClickListener;
import zaltavik.ui.CropDismissListener;
import zaltavik.ui.DelayedOffsetOverlayAttach;
import zaltavik.ui.DelayedOverlayAttach;
import zaltavik.ui.DialogDismissClickListener;
import zaltavik.ui.DialogDismissListener;
import zaltavik.ui.DismissCallbackWrapper;
import zaltavik.ui.GuideDialogHelper;
import zaltavik.ui.TooltipPositioner;
import app.settings.AppPrefs;
import app.tallemex.RandomTokenProvider;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.CropViewBackgroundView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.GalleryGuide$guide$1$onGlobalLayout$1", f = "GalleryGuide.kt", l = {}, m = "invokeSuspend")
public final class GuideLayoutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppCompatActivity activity;
    public final View anchor;
    public final int guideType;
    public final View layoutMultiple;
    // Shared with GuideLayoutChangeListener; the view written here is the one that listener later
    // repositions against.
    public final Ref.ObjectRef<View> resultHolder;


    public GuideLayoutCoroutine(View view, int layoutResId, Ref.ObjectRef<View> objectRef, AppCompatActivity activity, View view2, Continuation<? super GuideLayoutCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.anchor = view;
        this.guideType = layoutResId;
        this.resultHolder = objectRef;
        this.activity = activity;
        this.layoutMultiple = view2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create copies every captured value into a fresh instance, so each launch runs with its
        // own continuation.
        return (Continuation<Unit>) (Continuation) new GuideLayoutCoroutine(this.anchor, this.guideType, this.resultHolder, this.activity, this.layoutMultiple, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke only casts the scope and runs the body at once, with Unit as the result.
        return ((GuideLayoutCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(obj);
        // The anchor's screen position is read only by the default-type branch, which hands it to
        // DelayedOffsetOverlayAttach.
        int[] iArr = new int[2];
        this.anchor.getLocationOnScreen(iArr);
        View viewInflate = null;
        int i = this.guideType;
        if (i == 1) {
            // The one-time flag is marked shown before the activity check, so the flag is set even
            // when no dialog is built and null is stored.
            if (AppPrefs.isFirstGuide(23)) {
                AppPrefs.setFirstGuideShown(23);
                if (activity != null && !this.activity.isFinishing()) {
                    viewInflate = LayoutInflater.from(this.activity).inflate(R.layout.dialog_cutout_guide, null);
                    ViewGroup viewGroup = (ViewGroup) viewInflate.findViewById(R.id.root_layout);
                    final Dialog dialog = new Dialog(this.activity, R.style.FullScreenDialogTheme);
                    dialog.setContentView(viewInflate);
                    GuideDialogHelper.styleDialogWindow(dialog.getWindow());
                    CropViewBackgroundView cropViewBackgroundView = (CropViewBackgroundView) viewInflate.findViewById(R.id.crop_view);
                    final View view = this.anchor;
                    // Overlay placement is posted to the anchor so it uses the anchor's finished
                    // layout; the inflated root's background is removed, and a tap anywhere on it
                    // dismisses the dialog.
                    view.post(new DelayedOverlayAttach(view, viewGroup, this.activity, cropViewBackgroundView));
                    viewInflate.setBackground(null);
                    viewInflate.setOnClickListener(new DialogDismissClickListener(dialog));
                    dialog.show();
                }
                this.resultHolder.element = viewInflate;
            }
        } else if (i == 2) {
            // Type 2 uses a boolean preference that defaults to true and is cleared through
            // AppPrefs before the dialog is built; this branch adds a dismiss callback and uses
            // TooltipPositioner for placement.
            if (RandomTokenProvider.readBooleanPreference("FirstAIGalleryGuide", true)) {
                AppPrefs.getPrefs(StickerApplication.getAppContext()).edit().putBoolean("FirstAIGalleryGuide", false).apply();
                if (activity != null && !this.activity.isFinishing()) {
                    viewInflate = LayoutInflater.from(this.activity).inflate(R.layout.dialog_cutout_guide, null);
                    ViewGroup viewGroup = (ViewGroup) viewInflate.findViewById(R.id.root_layout);
                    final Dialog dialog = new Dialog(this.activity, R.style.FullScreenDialogTheme);
                    dialog.setContentView(viewInflate);
                    GuideDialogHelper.styleDialogWindow(dialog.getWindow());
                    CropViewBackgroundView cropViewBackgroundView = (CropViewBackgroundView) viewInflate.findViewById(R.id.crop_view);
                    final View view = this.anchor;
                    view.post(new TooltipPositioner(view, viewGroup, this.activity, cropViewBackgroundView));
                    viewInflate.setBackground(null);
                    viewInflate.setOnClickListener(new DialogDismissListener(dialog));
                    dialog.setOnDismissListener(new DismissCallbackWrapper());
                    dialog.show();
                }
                this.resultHolder.element = viewInflate;
            }
        } else if (AppPrefs.isFirstGuide(2)) {
            AppPrefs.setFirstGuideShown(2);
            if (activity != null && !this.activity.isFinishing()) {
                viewInflate = LayoutInflater.from(this.activity).inflate(R.layout.dialog_cutout_guide, null);
                ViewGroup viewGroup = (ViewGroup) viewInflate.findViewById(R.id.root_layout);
                final Dialog dialog = new Dialog(this.activity, R.style.FullScreenDialogTheme);
                dialog.setContentView(viewInflate);
                GuideDialogHelper.styleDialogWindow(dialog.getWindow());
                CropViewBackgroundView cropViewBackgroundView = (CropViewBackgroundView) viewInflate.findViewById(R.id.crop_view);
                final View view = this.anchor;
                view.post(new DelayedOffsetOverlayAttach(view, cropViewBackgroundView, iArr, this.activity, viewGroup));
                viewInflate.setBackground(null);
                // A one-element array serves as a mutable flag, starting at true, that the confirm
                // listener can read and change across taps.
                boolean[] zArr = {true};
                View view2 = this.layoutMultiple;
                viewInflate.setOnClickListener(new ConfirmClickListener(zArr, this.activity, cropViewBackgroundView, view2, viewGroup, dialog));
                // Dismissing this dialog hands the multiple-selection layout and the activity to
                // CropDismissListener.
                dialog.setOnDismissListener(new CropDismissListener(view2, this.activity));
                dialog.show();
            }
            this.resultHolder.element = viewInflate;
        } else if (AppPrefs.isFirstGuide(3) && this.resultHolder.element == null) {
            AppPrefs.setFirstGuideShown(3);
            // Guide 3 is built by GuideDialogHelper against the multiple-selection layout, and its
            // returned view is stored directly.
            this.resultHolder.element = GuideDialogHelper.showGuideDialog(this.layoutMultiple, this.activity);
        }
        return Unit.INSTANCE;
    }
}
