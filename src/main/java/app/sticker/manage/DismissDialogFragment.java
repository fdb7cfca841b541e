/*
 * Shows a dialog in which both buttons close it, with no callback. Both use
 * dismissAllowingStateLoss, so a click that arrives after the host has saved its state does not
 * throw. setCancelable(true) also lets the back key close the dialog.
 */
package app.sticker.manage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.BaseDialogFragment;

public class DismissDialogFragment extends BaseDialogFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131558605, container);
        getDialog().requestWindowFeature(1);
        final View confirmButton = rootView.findViewById(2131362922);
        final View cancelButton = rootView.findViewById(2131362913);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                DismissDialogFragment.this.dismissAllowingStateLoss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                DismissDialogFragment.this.dismissAllowingStateLoss();
            }
        });
        setCancelable(true);
        return rootView;
    }
}
