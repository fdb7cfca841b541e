/*
 * Shows an offline screen with a retry control and a cancel control, and both are routed to
 * onClick by view id. Retry checks connectivity again. When the device is connected, it posts a
 * ModelLoadEvent on the default EventBus so subscribers can reload, then detaches this fragment.
 * When offline, it only shows the no-network toast and stays open. Cancel detaches the fragment
 * with no check.
 */
package app.cutout;

import zaltavik.ui.AppUtils;
import zaltavik.ui.FontManager;
import zaltavik.ui.FragmentNavigator;
import zaltavik.ui.NetworkUtilsKt;
import zaltavik.ui.ViewUtils;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import app.event.ModelLoadEvent;
import integrity.SignatureVerifier;
import app.base.BaseRatingFragment;
import app.base.BasePresenter;
import app.sticker.CommonPresenter;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentNotNetworkBinding;

public final class NoNetworkFragment extends BaseRatingFragment<FragmentNotNetworkBinding, BasePresenter> implements View.OnClickListener {

	@Override public final BasePresenter createPresenter() {
		return new CommonPresenter();
	}

	@Override public final boolean isMainTab() {
		return true;
	}

	@Override public final void onClick(View v) {
		Integer id;
		// A null view leaves id null, so neither branch below matches and the click is ignored.
		if (v != null) {
			id = v.getId();
		} else {
			id = null;
		}

		if (id != null && id.intValue() == R.id.tv_retry) {
			if (NetworkUtilsKt.isNetworkConnected(context)) {
				// The reload event is posted before the fragment detaches itself, so listeners are
				// notified while this screen is still attached.
				EventBus.getDefault().post(new ModelLoadEvent());
				FragmentNavigator.detachFragment(activity, NoNetworkFragment.class);
			} else {
				AppUtils.showToast(activity, activity.getString(R.string.no_network));
			}
		} else if (id != null && id.intValue() == R.id.ivCancel) {
			FragmentNavigator.detachFragment(activity, NoNetworkFragment.class);
		}
	}

	@Override public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		AppCompatActivity activity = this.activity;
		SignatureVerifier.verifySignature(activity);
		SignatureVerifier.verifySignature(activity);
		// The binding is only usable after super.onViewCreated, so fonts and listeners are applied
		// here rather than earlier.
		FontManager.applyFont(((FragmentNotNetworkBinding)this.binding).tvRetry, "Montserrat-Bold-3.otf");
		FontManager.applyFont(((FragmentNotNetworkBinding)this.binding).tvTip, "Montserrat-Light");
		// Both controls share this fragment as their listener, and onClick tells them apart by id.
		ViewUtils.setClickListener(((FragmentNotNetworkBinding)this.binding).tvRetry, this);
		ViewUtils.setClickListener(((FragmentNotNetworkBinding)this.binding).ivCancel, this);
	}
}
