/*
 * A ViewModel that owns at most one modal loading Dialog and a lazily created LiveData channel of
 * UiEvent objects. showLoading builds and shows the dialog only if none is showing, and
 * dismissLoading hides it. enableTextViews calls setVisibleOrGone with true on the cancel and
 * retry views. The dialog reference is shared with LoadingDialogCancelListener, which dismisses it
 * from the cancel view.
 */
package app.backup;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.DialogLoadingBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import zaltavik.ui.ViewUtils;

public class BaseLoadingDialog extends ViewModel {
    /**
     * Null until showLoading first runs. Each new dialog replaces it, and dismissing leaves the
     * reference set.
     */
    public Dialog dialog;
    /**
     * Built on the first getLiveData call through LazyLiveData, so every caller of one instance
     * shares the same MutableLiveData.
     */
    public final Lazy liveData$delegate = LazyKt.lazy(LazyLiveData.INSTANCE);

    @SuppressWarnings("unchecked")
    public final MutableLiveData<UiEvent> getLiveData() {
        return (MutableLiveData<UiEvent>) liveData$delegate.getValue();
    }

    public final void dismissLoading() {
        Dialog dialog2 = this.dialog;
        // Dismisses only when the dialog is showing and still has a window and a context;
        // otherwise nothing happens.
        if (dialog2 != null && dialog2.isShowing()) {
            Dialog dialog3 = this.dialog;
            if ((dialog3 != null ? dialog3.getWindow() : null) != null) {
                Dialog dialog4 = this.dialog;
                if ((dialog4 != null ? dialog4.getContext() : null) != null) {
                    Dialog dialog5 = this.dialog;
                    if (dialog5 != null) {
                        dialog5.dismiss();
                    }
                }
            }
        }
    }

    public final void showLoading(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Dialog dialog2 = this.dialog;
        // A dialog that is already showing is kept as it is, so repeated calls do not stack
        // dialogs.
        if (dialog2 == null || !dialog2.isShowing()) {
            this.dialog = new Dialog(activity, 2132017449);
            DialogLoadingBinding inflate = DialogLoadingBinding.inflate(activity.getLayoutInflater());
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            Dialog dialog3 = this.dialog;
            if (dialog3 != null) {
                dialog3.setContentView(inflate.getRoot());
            }
            Dialog dialog4 = this.dialog;
            if (dialog4 != null) {
                // Neither the back key nor an outside touch closes it, so closing relies on the
                // cancel view or dismissLoading.
                dialog4.setCancelable(false);
            }
            Dialog dialog5 = this.dialog;
            if (dialog5 != null) {
                dialog5.setCanceledOnTouchOutside(false);
            }
            inflate.tvCancel.setOnClickListener(new LoadingDialogCancelListener(this));
            Dialog dialog6 = this.dialog;
            Window window = dialog6 != null ? dialog6.getWindow() : null;
            if (window != null) {
                // -2 is WRAP_CONTENT for width and height, and 17 is Gravity.CENTER, so the dialog
                // sizes to its content and centers.
                window.setLayout(-2, -2);
            }
            if (window != null) {
                window.setGravity(17);
            }
            Dialog dialog7 = this.dialog;
            if (dialog7 != null) {
                dialog7.show();
            }
        }
    }

    public final void enableTextViews() {
        Dialog dialog2 = this.dialog;
        // With no dialog yet, both lookups pass null to setVisibleOrGone.
        ViewUtils.setVisibleOrGone(dialog2 != null ? (TextView) dialog2.findViewById(R.id.tvCancel) : null, true);
        Dialog dialog3 = this.dialog;
        ViewUtils.setVisibleOrGone(dialog3 != null ? (TextView) dialog3.findViewById(R.id.tvRetry) : null, true);
    }
}
