/*
 * When a dialog is dismissed, passes the stored share count to showRatingIfNeeded with
 * canShowBanner false, so it may offer rating but never an interstitial.
 */
package base;

import android.content.DialogInterface;

import app.settings.AppPrefs;

/**
 * 在弹窗关闭的时候触发
 */
public final class DismissListener implements DialogInterface.OnDismissListener {

 public final BaseActivity activity;

 public DismissListener(BaseActivity activity) {
  this.activity = activity;
 }

 @Override
 public void onDismiss(DialogInterface dialog) {
  activity.showRatingIfNeeded(AppPrefs.getShareCount(activity.appContext), false);
 }
}
