/*
 * Click listener whose behaviour depends on a shared one-element flag array. When dismissFlag[0]
 * is true, a click only fires the optional callback and resets the flag, so the dialog stays open.
 * When it is false, the click dismisses the dialog. Other code holding the same array can re-arm
 * the flag.
 */
package zaltavik.ui;

import android.app.Dialog;
import android.view.View;


public final class DismissFlagClickListener implements View.OnClickListener {
    public final boolean[] dismissFlag;  // 为true时点击只回调监听并重置标志（数组便于外部修改）
    public final GuideDialogHelper.DismissCallback dismissListener;  // 弹窗关闭监听回调（可空）
    public final Dialog dialog;  // 目标弹窗实例

    /**
     * 构造方法，初始化点击监听所需数据
     */
    public DismissFlagClickListener(boolean[] dismissFlag, GuideDialogHelper.DismissCallback dismissListener, Dialog dialog) {
        this.dismissFlag = dismissFlag;
        this.dismissListener = dismissListener;
        this.dialog = dialog;
    }

    /**
     * 重写点击事件处理逻辑
     */
    @Override
    public final void onClick(View v) {
        if (dismissFlag[0]) {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
            dismissFlag[0] = false;
        } else {
            dialog.dismiss();
        }
    }
}
