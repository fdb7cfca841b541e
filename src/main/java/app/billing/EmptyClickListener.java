/*
 * Dialog button handler that reads AppBillingManager.context and takes no other action, so the
 * dialog closes only by the button's default dismissal.
 */
package app.billing;

import android.app.Application;
import android.content.DialogInterface;

public final class EmptyClickListener implements android.content.DialogInterface.OnClickListener {
	@Override
	final public void onClick(DialogInterface dialog, int which) {
		Application application = AppBillingManager.context;
	}
}
