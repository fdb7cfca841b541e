/*
 * Confirm callback that passes the wrapped BaseMvpFragment's current context to
 * AppUtils.openPlayStore. getContext() is null once the fragment is detached.
 */
package app.base;

import app.sticker.home.ConfirmDialogFragment;

import zaltavik.ui.AppUtils;

public final class FragmentCallbackAdapter implements ConfirmDialogFragment.ConfirmCallback {
    public FragmentCallbackAdapter(BaseMvpFragment fragment) {
        this.fragment = fragment;
    }

    public final BaseMvpFragment fragment;

    @Override
    public final void onConfirm() {

        AppUtils.openPlayStore(fragment.getContext());
    }
}
