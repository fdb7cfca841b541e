/*
 * Watches key events on a backup or restore dialog and turns a back-key release into a cancel of
 * the BackupViewModel's running task, with the same reason choice as the cancel button. Returning
 * true consumes the event so the dialog does not also react to it.
 */
package app.backup;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import app.cutout.AiErrorType;

import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.BackupActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BackupKeyListener implements DialogInterface.OnKeyListener {
    public final Activity activity;
    public final boolean isRestore;
    public final BackupViewModel viewModel;

    public BackupKeyListener(BackupViewModel backupViewModel, BackupActivity backupActivity, boolean z) {
        this.viewModel = backupViewModel;
        this.activity = backupActivity;
        this.isRestore = z;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        BackupViewModel backupViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(backupViewModel, "this$0");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        // Only a released back key while a task is running is consumed
        if (i != 4 || keyEvent.getAction() != 1) {
            // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP. Any other key, and the
            // press-down half of back, return false so the dialog handles them normally.
            return false;
        }
        boolean z = this.isRestore;
        // With no task running the release is not consumed, so the default back handling applies.
        if (!backupViewModel.isTaskRunning()) {
            return false;
        }
        backupViewModel.handleCancel((AppCompatActivity) activity, z ? AiErrorType.RESTORE_CANCEL : AiErrorType.BACKUP_CANCEL, (Function0<Unit>) null, (Function0<Unit>) null);
        // Consumed only after handleCancel returns; an exception there propagates instead.
        return true;
    }
}
