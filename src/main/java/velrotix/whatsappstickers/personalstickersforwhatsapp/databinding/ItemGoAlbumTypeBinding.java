/*
 * Wraps the item_go_album_type layout for view binding. inflate builds the view tree and hands it
 * to bind, which looks up each child by id and returns an object holding typed references to them.
 * If any required child is absent, bind throws a NullPointerException naming the first missing id,
 * so a layout edit that drops or renames one of these views fails at bind time.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class ItemGoAlbumTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView ivNew;

  @NonNull
  public final ConstraintLayout layoutAi;

  @NonNull
  public final TextView tvTitle;

  private ItemGoAlbumTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView ivNew, @NonNull ConstraintLayout layoutAi,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.icon = icon;
    this.ivNew = ivNew;
    this.layoutAi = layoutAi;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoAlbumTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoAlbumTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so bind receives the layout's own root
    // rather than the parent; attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.item_go_album_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoAlbumTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Children are checked in the order animationView, icon, iv_new, tvTitle; id is set before
    // each lookup so the error names the one that failed.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = AdBlockChecker.findChildViewById(R.id.animationView, rootView);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = AdBlockChecker.findChildViewById(R.id.icon, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_new;
      AppCompatImageView ivNew = AdBlockChecker.findChildViewById(R.id.iv_new, rootView);
      if (ivNew == null) {
        break missingId;
      }

      // layoutAi is the root itself, so layoutAi and getRoot return the same ConstraintLayout, and
      // it cannot be missing.
      ConstraintLayout layoutAi = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = AdBlockChecker.findChildViewById(R.id.tvTitle, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemGoAlbumTypeBinding((ConstraintLayout) rootView, animationView, icon, ivNew,
          layoutAi, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
