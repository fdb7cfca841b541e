/*
 * Dialog fragment whose OK button opens the delete screen for the manage screen's current pack,
 * and whose Cancel button only logs. Both buttons then dismiss. Neither action runs while no
 * callback is set.
 */
package app.sticker.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import app.image.Logger;

import base.BaseDialogFragment;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.DeleteStickerActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity;

public class DeleteOptionsFragment extends BaseDialogFragment {
  public DeleteCallback callback;

  @Nullable @Override public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_delete_options_dialog, parent);
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    View btnOk = view.findViewById(R.id.btn_ok);
    View btnCancel = view.findViewById(R.id.btn_cancel);
    btnOk.setOnClickListener(new View.OnClickListener() {
      @Override public final void onClick(View view) {
        // Any callback that is set must be a StickerManageActivity.DeleteOptionsListener, because
        // the cast below assumes it and its activity is used to start the next screen.
        if (callback != null) {
          // The callback comes from the manage screen; open the delete screen for its current pack.
          StickerManageActivity.DeleteOptionsListener listener =
              (StickerManageActivity.DeleteOptionsListener) callback;
          // The pack is handed over through static fields rather than intent extras, so it has to
          // be assigned before startActivity.
          DeleteStickerActivity.stickerPack = StickerManageActivity.stickerPack;
          Activity activity = listener.activity;
          activity.startActivity(new Intent(activity, DeleteStickerActivity.class));
        }
        dismiss();
      }
    });

    btnCancel.setOnClickListener(new View.OnClickListener() {
      @Override public final void onClick(View view) {
        if (callback != null) {
          Logger.log("StickerManageActivity", "取消删除");
        }
        dismiss();
      }
    });

    setCancelable(true);
    return view;
  }

  /**
   * Marker interface with no methods; the OK handler depends on the callback's concrete type
   * instead.
   */
  public interface DeleteCallback {
  }
}
