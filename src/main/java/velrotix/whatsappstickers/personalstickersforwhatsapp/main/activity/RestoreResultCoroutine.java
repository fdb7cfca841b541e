/*
 * Applies the outcome of a restore to the backup screen. It first sets the result layout's
 * visibility from showResult, then takes one of three paths. If the result pair's first value is
 * true, it calls showResult(true). Otherwise a non-null BackupError is shown through the view
 * model against the restore button, and if there is no error, BackupError.Other is shown with the
 * default layout. RestoreResultHandler builds it, and its body contains no suspension point.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity;

import app.backup.BackupError;
import app.backup.BackupViewModel;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.view.View;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityBackupBinding;

@DebugMetadata(c = "velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.BackupActivity$restore$1$3$1", f = "BackupActivity.kt", l = {}, m = "invokeSuspend")
public final class RestoreResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackupActivity activity;
    public final boolean showResult;
    // The Boolean first value decides between the success path and the error paths.
    public final Pair<Boolean, Long> result;
    // May be null; null sends a failed result to the generic BackupError.Other path instead of a
    // specific error.
    public final BackupError restoreSource;

    public RestoreResultCoroutine(BackupActivity backupActivity, boolean z, Pair<Boolean, Long> pair, BackupError backupError, Continuation<? super RestoreResultCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = backupActivity;
        this.showResult = z;
        this.result = pair;
        this.restoreSource = backupError;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RestoreResultCoroutine(this.activity, this.showResult, this.result, this.restoreSource, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RestoreResultCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value holds a failure, before any view is touched.
        ResultKt.throwOnFailure(obj);
        ActivityBackupBinding activityBackupBindingVbOrNull = this.activity.binding;
        if (activityBackupBindingVbOrNull == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }

        View llResult = activityBackupBindingVbOrNull.llResult;
        Intrinsics.checkNotNullExpressionValue(llResult, "llResult");
        // Android visibility 0 is VISIBLE and 8 is GONE, so a false showResult removes the result
        // layout from the layout.
        llResult.setVisibility(this.showResult ? 0 : 8);

        boolean booleanValue = this.result.getFirst().booleanValue();
        BackupActivity backupActivity = this.activity;
        if (booleanValue) {
            backupActivity.showResult(true);
        } else if (this.restoreSource != null) {
            BackupViewModel viewModel = backupActivity.getViewModel();
            ActivityBackupBinding binding = backupActivity.binding;
            // Each error path reads binding again and throws UninitializedPropertyAccessException
            // if it is null, before the view model is called.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }

            viewModel.showError(backupActivity, this.restoreSource, binding.btnRestore, true);
        } else {
            BackupViewModel viewModel2 = backupActivity.getViewModel();
            BackupError error = BackupError.Other;

            ActivityBackupBinding vbOrNull = backupActivity.binding;
            if (vbOrNull == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }

            BackupViewModel.showErrorDefaultLayout(viewModel2, backupActivity, error, vbOrNull.btnRestore, 8);
        }
        return Unit.INSTANCE;
    }
}
