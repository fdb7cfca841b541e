/*
 * Pushes an index to the backup view model's progress bar. RestoreIndexListener builds this
 * coroutine with the index, and invokeSuspend calls updateProgressBar with it, with no suspension
 * point.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity;

import app.backup.BackupViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.BackupActivity$restore$1$1$1", f = "BackupActivity.kt", l = {}, m = "invokeSuspend")
public final class RestoreSelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackupActivity activity;
    // Passed unchanged to updateProgressBar; this class does no range check.
    public final int index;

    public RestoreSelectionCoroutine(BackupActivity activity, int index, Continuation<? super RestoreSelectionCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create builds a new instance with the same activity and index, bound to the given
        // continuation.
        return (Continuation<Unit>) (Continuation) new RestoreSelectionCoroutine(this.activity, this.index, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke casts the first argument to CoroutineScope, creates a new instance and runs its
        // body with Unit.
        return ((RestoreSelectionCoroutine) (Object) create((CoroutineScope) scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object suspendedValue) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the view model is reached.
        ResultKt.throwOnFailure(suspendedValue);
        BackupViewModel viewModel = this.activity.getViewModel();
        viewModel.updateProgressBar(this.index);
        return Unit.INSTANCE;
    }
}
