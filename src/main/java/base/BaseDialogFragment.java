/*
 * Base for the app's dialog fragments. It builds a plain Dialog on the host activity and shows
 * itself even after the fragment manager has saved state, by retrying with state loss allowed. On
 * start it sizes the window to 83% of the screen width in dp, capped at 400dp, with a transparent
 * background. When the view is destroyed it drops the dialog's messages and listener and empties
 * the Dialog's internal mListenersHandler through reflection. Failures in these steps are only
 * logged.
 */
package base;

import app.image.DisplayUtils;

import debug.DebugLog;

import tracking.EventTracker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public abstract class BaseDialogFragment extends DialogFragment {
 /**
  * Dialog built in onCreateDialog; onDestroyView reads its internal handler by reflection.
  */
 public Dialog dialog;
 // 是否按屏幕宽度设置弹窗宽度
 public boolean fullWidth = true;

 @Override
 public final Dialog onCreateDialog(Bundle savedInstanceState) {
  Reference<Activity> curActivity = new WeakReference<>(getActivity());
  // Theme id 0 makes the Dialog use the context's default dialog theme.
  dialog = new Dialog(curActivity.get(), 0);
  dialog.setOnDismissListener(null);
  return dialog;
 }

 public final void dismissSafely() {
  try {
   dismiss();
  } catch (Exception e) {
   DebugLog.log("Exception3 " + e);
   EventTracker.trackError(StickerApplication.getAppContext(), getClass().getSimpleName() + " " + e.toString());
  }
 }

 public final void showDialogFragment(FragmentManager manager) {
  try {
   // A fragment already attached to a manager is left alone, so a repeated call does nothing.
   if (getFragmentManager() != null) return;
   if (!isAdded()) {
    // Shown the way DialogFragment.show does, tagged with the class name.
    show(manager, getClass().getSimpleName());
   }
  } catch (IllegalStateException e) {
   DebugLog.log("Exception " + e);
   try {
    // 再次尝试，允许状态丢失
    if (isAdded() || manager.findFragmentByTag(getClass().getSimpleName()) != null){
     return;
    }
    // The fallback commits with state loss allowed; the remove before the add keeps the fragment
    // from being added twice.
    manager.beginTransaction().remove(this).add(this, getClass().getSimpleName()).commitAllowingStateLoss();
   } catch (IllegalStateException ex){
    DebugLog.log("Exception2 " + ex);
   }
  }
 }


 @Override
 public void onDestroyView() {
  super.onDestroyView();
  Dialog mDialog = getDialog();
  if (mDialog != null) {
   mDialog.setDismissMessage(null);
   mDialog.setCancelMessage(null);
   mDialog.setOnDismissListener(null);
  }
  // 清理 Dialog 内部 Handler 中的消息
  try {
   Class looperKlass = dialog.getClass();
   // Private field of the platform Dialog; if lookup fails, the trace is printed and teardown
   // carries on.
   Field handlerField = looperKlass.getDeclaredField("mListenersHandler");
   handlerField.setAccessible(true);
   Handler mHandler = (Handler) handlerField.get(dialog);
   mHandler.removeCallbacksAndMessages(null);
  } catch (Exception ex) {
   ex.printStackTrace();
  }
 }

 @Override
 public void onStart() {
  super.onStart();
  if (fullWidth) {
   try {
    Dialog mDialog = getDialog();
    if (mDialog != null) {
     Context context = StickerApplication.getAppContext();
     DisplayMetrics dm = context.getResources().getDisplayMetrics();
     // 宽度取屏幕宽度(dp)的 83%，最大 400dp
     final int width = (int) ((int) (dm.widthPixels / dm.density + 0.5f) * 0.83);
     final int widthDp = width > 400 ? 400 : width;
     mDialog.getWindow().setLayout(DisplayUtils.dp2px(StickerApplication.getAppContext(), widthDp), ViewGroup.LayoutParams.WRAP_CONTENT);
     mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
   } catch (Exception e) {
    e.printStackTrace();
    EventTracker.trackError(StickerApplication.getAppContext(), getClass().getSimpleName() + " " + e.toString());
   }
  }
 }

 public void dismissDialog() {
  dismissSafely();
 }
}
