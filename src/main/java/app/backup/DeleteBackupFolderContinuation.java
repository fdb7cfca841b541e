/*
 * Coroutine body that deletes the current backup folder through the BackupViewModel's Google Drive
 * client and then clears the stored folder id. It finishes without suspending and returns Unit.
 * Any exception from the delete is logged and swallowed.
 */
package app.backup;

import app.drive.DriveBackupHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.image.Logger;

@DebugMetadata(c = "velrotix.whatsappstickers.personalstickersforwhatsapp.main.vm.BackupViewModel$deleteBackupFolder$1", f = "BackupViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteBackupFolderContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BackupViewModel viewModel;

    public DeleteBackupFolderContinuation(BackupViewModel backupViewModel, Continuation<? super DeleteBackupFolderContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = backupViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each invocation gets a fresh instance bound to the same view model.
        return (Continuation<Unit>) (Continuation) new DeleteBackupFolderContinuation(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DeleteBackupFolderContinuation) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BackupViewModel backupViewModel = this.viewModel;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        try {
            Logger.debug(backupViewModel.tag, "delete folder id = " + backupViewModel.folderId);
            DriveBackupHelper driveBackupHelper = backupViewModel.driveClient;
            // The remote delete is skipped when there is no client or no folder id, yet the id is
            // still reset and success is still logged.
            if (!(driveBackupHelper == null || backupViewModel.folderId == null)) {
                driveBackupHelper.drive.files().delete(backupViewModel.folderId).execute();
            }
            // Reached only when no exception was thrown, so a failed delete leaves the folder id
            // in place.
            backupViewModel.folderId = "";
            Logger.debug(backupViewModel.tag, "delete folder success");
        } catch (Exception e) {
            Logger.error(backupViewModel.tag, "Delete folder failed", e);
        }
        return Unit.INSTANCE;
    }
}
