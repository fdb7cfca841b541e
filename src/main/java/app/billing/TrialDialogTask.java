/*
 * Shows the dialog that AppPurchaseListener posts when an item is already owned; both buttons use
 * EmptyClickListener, so either one only closes it. Unlike PurchaseErrorDialog it catches nothing.
 * When runOnUiThread runs it inline, the try block in AppPurchaseListener catches any failure.
 */
package app.billing;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

public final class TrialDialogTask implements Runnable {
	public final Activity activity;

	public TrialDialogTask(@NonNull final Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(2131951935);
		builder.setMessage(2131951857);
		EmptyClickListener emptyClickListener = new EmptyClickListener();
		builder.setPositiveButton(2131952041, emptyClickListener);
		EmptyClickListener emptyClickListener2 = new EmptyClickListener();
		builder.setNegativeButton(2131951735, emptyClickListener2);
		builder.create();
		builder.create().show();
	}
}
