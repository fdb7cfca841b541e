/*
 * Gives typed access to the layout_ai_upload_error layout: its ConstraintLayout root, a TextView,
 * a RoundImageView, a LinearLayout, and container, which is the root itself. inflate builds the
 * tree and passes it to bind; bind either returns a full binding or throws naming the first
 * required ID it could not find.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.RoundImageView;

public final class LayoutAiUploadErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnReselect;

  /**
   * Refers to the same view as rootView; bind fills it by casting the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RoundImageView img;

  @NonNull
  public final LinearLayout llContainer;

  private LayoutAiUploadErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnReselect, @NonNull ConstraintLayout container,
      @NonNull RoundImageView img, @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.btnReselect = btnReselect;
    this.container = container;
    this.img = img;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiUploadErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only after inflation, so attachToParent true requires a non-null
   * parent.
   */
  @NonNull
  public static LayoutAiUploadErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ai_upload_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiUploadErrorBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the failure path can name it; for example, with
    // btn_reselect found and img missing, the message names img.
    int id;
    missingId: {
      id = R.id.btn_reselect;
      TextView btnReselect = (TextView) AdBlockChecker.findViewById(id, rootView);
      if (btnReselect == null) {
        break missingId;
      }

      // Not looked up, so it cannot trigger the missing-view error; the cast fails with
      // ClassCastException if the root is another type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.img;
      RoundImageView img = (RoundImageView) AdBlockChecker.findViewById(id, rootView);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) AdBlockChecker.findViewById(id, rootView);
      if (llContainer == null) {
        break missingId;
      }

      return new LayoutAiUploadErrorBinding((ConstraintLayout) rootView, btnReselect, container,
          img, llContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
