package app.billing;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

public final class TrialDialogTask implements Runnable {
	public final Activity activity;

	public TrialDialogTask(@NonNull final Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		AlertController.AlertParams p = builder.P;
		p.d = p.mContext.getText(2131951935);
		p.f = p.mContext.getText(2131951857);
		EmptyClickListener emptyClickListener = new EmptyClickListener();
		p.g = p.mContext.getText(2131952041);
		p.h = emptyClickListener;
		EmptyClickListener emptyClickListener2 = new EmptyClickListener();
		p.i = p.mContext.getText(2131951735);
		p.j = emptyClickListener2;
		builder.a();
		builder.a().show();
	}
}
