/*
 * Builds a confirmation dialog whose view is created once in onCreateView: the title comes from
 * the title field, and the two buttons are shown or hidden according to the visibility flags.
 * Callers set title, cancelVisible and listener before the dialog is shown, because these fields
 * are read only while the view is built; later changes do not touch an existing view. Confirm
 * calls the listener, if any, and then dismisses the dialog; cancel only dismisses it.
 */
package app.sticker.manage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import base.BaseDialogFragment;

public class ConfirmDialogFragment extends BaseDialogFragment {
    public final boolean confirmVisible = true;
    public boolean cancelVisible = true;

    public interface ConfirmListener {
        void onConfirm();
    }

    public TextView titleView;
    public View confirmButton;
    public View cancelButton;
    public String title;
    public ConfirmListener listener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // i starts as GONE (8) and becomes VISIBLE (0) only when cancelVisible is true, so a
        // hidden cancel button takes no space in the layout.
        int i = 8;
        View rootView = inflater.inflate(2131558603, container);
        getDialog().requestWindowFeature(1);
        this.titleView = (TextView) rootView.findViewById(2131362878);
        // TextUtils.isEmpty treats null and "" alike, so an unset title falls back to the default
        // string resource.
        if (TextUtils.isEmpty(this.title)) {
            this.titleView.setText(getString(2131951781));
        } else {
            this.titleView.setText(this.title);
        }
        this.confirmButton = rootView.findViewById(2131362922);
        this.cancelButton = rootView.findViewById(2131362913);
        View view = this.confirmButton;
        if (view != null) {
            // Visibility 0 is VISIBLE and 8 is GONE.
            view.setVisibility(this.confirmVisible ? 0 : 8);
        }
        View view2 = this.cancelButton;
        if (view2 != null) {
            if (this.cancelVisible) {
                i = 0;
            }
            view2.setVisibility(i);
        }
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view3) {
                // The listener is optional; with no listener, confirm behaves exactly like cancel.
                if (ConfirmDialogFragment.this.listener != null) {
                    ConfirmDialogFragment.this.listener.onConfirm();
                }
                // dismissAllowingStateLoss lets the click close the dialog even after the host has
                // saved its state, where a plain dismiss would throw.
                ConfirmDialogFragment.this.dismissAllowingStateLoss();
            }
        });
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view3) {
                ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.this;
                ConfirmListener confirmListener = confirmDialogFragment.listener;
                confirmDialogFragment.dismissAllowingStateLoss();
            }
        });
        return rootView;
    }
}
