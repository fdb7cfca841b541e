/*
 * Confirm callback for the confirm dialog: onConfirm calls AppUtils.openPlayStore with the held
 * activity's own context.
 */
package base;

import app.sticker.home.ConfirmDialogFragment;

import zaltavik.ui.AppUtils;

/**
 * 确认弹窗的回调
 */
public final class ActivityCallback implements ConfirmDialogFragment.ConfirmCallback {

 public final BaseActivity activity;

 public ActivityCallback(BaseActivity activity) {
  this.activity = activity;
 }

 @Override
 public void onConfirm() {
  AppUtils.openPlayStore(activity.getContext());
 }

}
