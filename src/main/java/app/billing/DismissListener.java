/*
 * Dialog button handler that only dismisses its dialog; used as the negative button of the
 * purchase-cancel dialog.
 */
package app.billing;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener { // 閉じるボタン
	public DismissListener() {
	}

	@Override
	final public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
