/*
 * Click listener that dismisses the dialog it was built with whenever any view it is attached to
 * is clicked.
 */
package zaltavik.ui;

import android.app.Dialog;
import android.view.View;

/**
 * 简单的对话框关闭监听器
 * 点击视图时直接关闭对话框，不携带其他逻辑
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;  // 持有的对话框实例

    /**
     * 构造方法
     * @param dialog 需要关闭的对话框实例
     */
    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * 点击事件回调
     * 执行对话框的关闭操作
     */
    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
