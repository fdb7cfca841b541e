/*
 * Dialog fragment that inflates a fixed layout into a title-less window that the user cannot
 * dismiss.
 */
package app.ui;

import base.BaseDialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class AdDialogFragment extends BaseDialogFragment {

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(2131558598, container);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Back presses and outside touches do not dismiss it, so it has to be closed from code.
		setCancelable(false);
		return view;
	}
}
