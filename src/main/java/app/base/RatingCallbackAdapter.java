/*
 * Confirm callback that calls AppUtils.openPlayStore with the wrapped BaseRatingFragment's current
 * context, which is null if the fragment is no longer attached.
 */
package app.base;

import app.sticker.home.ConfirmDialogFragment;

import zaltavik.ui.AppUtils;

public final class RatingCallbackAdapter implements ConfirmDialogFragment.ConfirmCallback {

    public RatingCallbackAdapter(BaseRatingFragment fragment) {
        this.fragment = fragment;
    }

    public final BaseRatingFragment fragment;

    @Override
    public final void onConfirm() {
        AppUtils.openPlayStore(fragment.getContext());
    }
}
