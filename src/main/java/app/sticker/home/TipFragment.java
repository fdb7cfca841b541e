/*
 * Non-cancellable, title-less dialog that shows a tip and falls back to the sample_tip string when
 * the tip is null or empty. When arguments exist, the "tip" argument replaces the field once the
 * view is created. setTip stores a new tip and, if the view already exists, shows it immediately.
 */
package app.sticker.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;

import base.BaseDialogFragment;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

public class TipFragment extends BaseDialogFragment {
  public String tip = "";
  public TextView tipView;

  public final void setTip(String tip) {
    this.tip = tip;
    // Before onViewCreated the TextView is null, so only the field is stored. It is shown later
    // unless a "tip" argument overrides it.
    if (tipView != null) {
      tipView.setText(TextUtils.isEmpty(tip)
          ? StickerApplication.getAppContext().getString(R.string.sample_tip) : tip);
    }
  }

  @Nullable @Override public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_tip_dialog, parent);
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    setCancelable(false);
    return view;
  }

  @Override public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    tipView = view.findViewById(R.id.tip);
    if (getArguments() != null) {
      // With arguments present but no "tip" key, this yields null. TextUtils.isEmpty treats null
      // as empty, so the sample tip is shown.
      tip = getArguments().getString("tip");
    }
    if (TextUtils.isEmpty(tip)) {
      tipView.setText(getString(R.string.sample_tip));
    } else {
      tipView.setText(tip);
    }
  }
}
