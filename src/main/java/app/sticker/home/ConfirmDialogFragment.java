/*
 * Title-less dialog fragment with OK and Cancel buttons. OK calls the optional callback and then
 * dismisses, so the callback runs while the dialog is still showing. Cancel only dismisses.
 * Because the dialog is cancellable, a back press closes it without the callback.
 */
package app.sticker.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import base.BaseDialogFragment;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public class ConfirmDialogFragment extends BaseDialogFragment {
  public ConfirmCallback callback;

  @Nullable @Override public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_confirm_dialog, parent);

    // The window feature has to be requested before the dialog's content is shown, which is why it
    // is done here while the view is being created.
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    View btnOk = view.findViewById(R.id.btn_ok);
    View btnCancel = view.findViewById(R.id.btn_cancel);
    btnOk.setOnClickListener(new View.OnClickListener() {
      @Override public final void onClick(View view) {
        if (callback != null) {
          callback.onConfirm();
        }
        dismiss();
      }
    });

    btnCancel.setOnClickListener(new View.OnClickListener() {
      @Override public final void onClick(View view) {
        dismiss();
      }
    });

    setCancelable(true);
    return view;
  }

  public interface ConfirmCallback {
    void onConfirm();
  }
}
