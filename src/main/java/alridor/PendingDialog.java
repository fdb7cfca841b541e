package alridor;

import android.app.Activity;

/**
 * Pairs an exit dialog still showing its loading animation with the activity that bindView uses
 * when attaching the ad.
 */
public final class PendingDialog {

    public final AlriDorManager.ExitDialog dialog;
    public final Activity activity;

    public PendingDialog(AlriDorManager.ExitDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }
}
