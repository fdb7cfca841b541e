/*
 * Gives the delete-sticker screen typed access to the six child views of its layout, among them a
 * RecyclerView and an androidx Toolbar. inflate creates the layout and hands the root to bind, or
 * a caller passes an already inflated root to bind directly. bind looks up every child before
 * constructing, so a binding it returns has no null field. If a child is missing, bind throws with
 * the name of the first missing ID.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class ActivityDeleteStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fullScreenFragment;

  @NonNull
  public final AppCompatImageView ivBarIcon;

  @NonNull
  public final LinearLayout llBar;

  @NonNull
  public final RecyclerView rcvSticker;

  /**
   * This is the androidx appcompat Toolbar, not the platform class, and the view declared at this
   * ID must be one for the cast in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBarText;

  /**
   * The constructor is private and reached only from bind, after all six lookups have succeeded.
   */
  private ActivityDeleteStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fullScreenFragment, @NonNull AppCompatImageView ivBarIcon,
      @NonNull LinearLayout llBar, @NonNull RecyclerView rcvSticker, @NonNull Toolbar toolbar,
      @NonNull TextView tvBarText) {
    this.rootView = rootView;
    this.fullScreenFragment = fullScreenFragment;
    this.ivBarIcon = ivBarIcon;
    this.llBar = llBar;
    this.rcvSticker = rcvSticker;
    this.toolbar = toolbar;
    this.tvBarText = tvBarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root's XML layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params. Adding to it is done separately below, so the root
    // is never attached twice.
    View root = inflater.inflate(R.layout.activity_delete_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteStickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Example: if fullScreenFragment resolves and ivBarIcon does not, id is left at
    // R.id.ivBarIcon, and the thrown message names that entry.
    missingId: {
      id = R.id.fullScreenFragment;
      FrameLayout fullScreenFragment = (FrameLayout) AdBlockChecker.findChildViewById(id, rootView);
      if (fullScreenFragment == null) {
        break missingId;
      }

      id = R.id.ivBarIcon;
      AppCompatImageView ivBarIcon = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (ivBarIcon == null) {
        break missingId;
      }

      id = R.id.llBar;
      LinearLayout llBar = (LinearLayout) AdBlockChecker.findChildViewById(id, rootView);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.rcvSticker;
      RecyclerView rcvSticker = (RecyclerView) AdBlockChecker.findChildViewById(id, rootView);
      if (rcvSticker == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AdBlockChecker.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBarText;
      TextView tvBarText = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvBarText == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded. The root must be a ConstraintLayout or
      // the cast throws here.
      return new ActivityDeleteStickerBinding((ConstraintLayout) rootView, fullScreenFragment,
          ivBarIcon, llBar, rcvSticker, toolbar, tvBarText);
    }
    // Converts the last attempted ID into its package:type/entry name, so the message ends in the
    // missing view's id entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
