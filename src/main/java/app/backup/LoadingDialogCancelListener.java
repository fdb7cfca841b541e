/*
 * Click listener on the loading dialog's cancel view. It dismisses whatever dialog the
 * BaseLoadingDialog currently holds, and does nothing if none was ever created. The field stays
 * set after the dismiss.
 */
package app.backup;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialogCancelListener implements View.OnClickListener {
    public final BaseLoadingDialog loadingDialog;

    public LoadingDialogCancelListener(BaseLoadingDialog baseLoadingDialog) {
        this.loadingDialog = baseLoadingDialog;
    }

    @Override
    public final void onClick(View view) {
        BaseLoadingDialog baseLoadingDialog = this.loadingDialog;
        Intrinsics.checkNotNullParameter(baseLoadingDialog, "this$0");
        Dialog dialog = baseLoadingDialog.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
