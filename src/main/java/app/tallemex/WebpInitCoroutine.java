/*
 * Coroutine body that runs without suspending when the edit screen's webp setup fails. It shows a
 * confirm dialog titled with the video-selection-failed text that cannot be cancelled and has its
 * cancel button hidden. Confirming finishes the activity, so confirming is the only way out of the
 * dialog. create builds a fresh instance for the same activity, and invoke runs that instance's
 * body at once.
 */
package app.tallemex;

import android.view.View;
import android.widget.TextView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpEditWebpActivity;
import app.sticker.manage.ConfirmDialogFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpEditWebpActivity$initWebp$1", f = "WebpEditWebpActivity.kt", l = {}, m = "invokeSuspend")
public final class WebpInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebpEditWebpActivity activity;

    public WebpInitCoroutine(WebpEditWebpActivity webpEditWebpActivity, Continuation<? super WebpInitCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = webpEditWebpActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a new instance bound to the same activity.
        return (Continuation<Unit>) ((Continuation) new WebpInitCoroutine(this.activity, (Continuation) continuation));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh coroutine and runs its body right away with Unit as the resume value.
        return ((WebpInitCoroutine) ((Continuation) create((CoroutineScope) obj, (Continuation) obj2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before any dialog is built.
        ResultKt.throwOnFailure(obj);
        final WebpEditWebpActivity webpEditWebpActivity = this.activity;
        ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
        confirmDialogFragment.listener = new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public final void onConfirm() {
                webpEditWebpActivity.finish();
            }
        };
        // With cancelable off, back presses and outside taps do not dismiss the dialog.
        confirmDialogFragment.setCancelable(false);
        // The flag is recorded, and the button is also hidden right away (View.GONE) if its view
        // already exists.
        confirmDialogFragment.cancelVisible = false;
        View view = confirmDialogFragment.cancelButton;
        if (view != null) {
            view.setVisibility(8);
        }
        String string = webpEditWebpActivity.getString(R.string.video_selection_failed);
        // The title is kept in the field and is also set on the view when that view already
        // exists, in the same way as the cancel button.
        confirmDialogFragment.title = string;
        TextView textView = confirmDialogFragment.titleView;
        if (textView != null) {
            textView.setText(string);
        }
        confirmDialogFragment.showDialogFragment(webpEditWebpActivity.getSupportFragmentManager());
        return Unit.INSTANCE;
    }
}
