/*
 * Handles a tap on the cancel control of a backup or restore screen. It logs a cancel analytics
 * event and then asks the BackupViewModel to cancel the running work. The isRestore flag chooses
 * both the event label and the cancel reason passed on.
 */
package app.backup;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.cutout.AiErrorType;

import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.BackupActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import tracking.Analytics;

public final class BackupCancelClickListener implements View.OnClickListener {
    public final Activity activity;
    public final boolean isRestore;
    public final BackupViewModel viewModel;

    public BackupCancelClickListener(BackupViewModel backupViewModel, BackupActivity backupActivity, boolean z) {
        this.activity = backupActivity;
        this.isRestore = z;
        this.viewModel = backupViewModel;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        BackupViewModel backupViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(backupViewModel, "this$0");
        EventName name = EventName.Cancel_Click;
        // The label is "Restore_Cancel" when isRestore is true, otherwise "Backup_Cancel". It is
        // logged before handleCancel runs, so the event is recorded even if the cancel throws.
        Analytics.logEvent(activity, name, !this.isRestore ? "Backup_Cancel" : "Restore_Cancel");
        // The two null callbacks mean handleCancel gets no extra actions. The cast requires the
        // stored activity to be an AppCompatActivity.
        backupViewModel.handleCancel((AppCompatActivity) activity, this.isRestore ? AiErrorType.RESTORE_CANCEL : AiErrorType.BACKUP_CANCEL, (Function0<Unit>) null, (Function0<Unit>) null);
    }
}
