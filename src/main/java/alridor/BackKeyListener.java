/*
 * Handles the back key on the exit dialog, using timing and state kept in the shared manager's
 * lastBackPressTime and backPressState, which ExitDialog.onDismiss resets to -1. Every back event
 * is consumed. A short press dismisses the dialog and calls the close listener, while a long hold
 * or a release with no press seen does not.
 */
package alridor;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import app.ai.loading.MainActivityCloseListener;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    public final AlriDorManager owner;
    public final AlriDorManager.CloseListener closeListener;

    public BackKeyListener(AlriDorManager owner, MainActivityCloseListener closeListener) {
        this.owner = owner;
        this.closeListener = closeListener;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 跟踪返回键的按下与抬起
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                long currentTimeMillis = System.currentTimeMillis();
                owner.lastBackPressTime = currentTimeMillis;
                owner.backPressState = 0;
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                int backPressState = owner.backPressState;
                // A release with no press seen, such as one whose press began before the dialog
                // showed, only marks the state as 1.
                if (backPressState == -1) {
                    owner.backPressState = 1;
                } else {
                    // A press held more than 500 ms is ignored. Example: press at t and release at
                    // t + 800 ignores it, while a release at t + 200 closes. A state of 1 skips
                    // the timing and closes.
                    if ((backPressState != 1) && ((System.currentTimeMillis() - owner.lastBackPressTime) > 500)) {
                        owner.lastBackPressTime = -1;
                    } else {
                        // 短按返回键：关闭弹窗并回调
                        try {
                            Dialog exitDialog = owner.exitDialog;
                            if (exitDialog != null && exitDialog.isShowing()) {
                                owner.exitDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (closeListener != null) {
                            closeListener.close();
                        }
                    }
                    owner.backPressState = -1;
                }
            }
            // Returning true for every back event keeps the dialog's own cancel-on-back from
            // running; other keys pass through.
            return true;
        }
        return false;
    }
}
