/*
 * Holds typed references to the views of the activity_sticker_manage layout. The inflate overloads
 * feed into bind, which checks each required child by id and throws with the resource name of the
 * first one missing. clContent is not looked up at all: it is the root view itself cast to
 * ConstraintLayout, so clContent and getRoot() return the same object. Instances come only from
 * bind, because the constructor is private.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class ActivityStickerManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  /**
   * The same object as rootView, not a separate child view; bind assigns it straight from the cast
   * root.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout fragmentBottomLayout;

  @NonNull
  public final FrameLayout fullScreenFragment;

  @NonNull
  public final AppCompatImageView ivBarIcon;

  @NonNull
  public final FloatingActionButton llAddSticker;

  @NonNull
  public final LinearLayout llAddToWhatsapp;

  @NonNull
  public final TextView llAddedToWhatsapp;

  @NonNull
  public final LinearLayout llBar;

  @NonNull
  public final RecyclerView rcvSticker;

  /**
   * This is the androidx.appcompat Toolbar, so the view stored under R.id.toolbar must be that
   * class or a subclass.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddToWhatsapp;

  @NonNull
  public final TextView tvBarText;

  /**
   * Argument order must match the field order; rootView and clContent both receive the root view.
   */
  private ActivityStickerManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull ConstraintLayout clContent,
      @NonNull FrameLayout fragmentBottomLayout, @NonNull FrameLayout fullScreenFragment,
      @NonNull AppCompatImageView ivBarIcon, @NonNull FloatingActionButton llAddSticker,
      @NonNull LinearLayout llAddToWhatsapp, @NonNull TextView llAddedToWhatsapp,
      @NonNull LinearLayout llBar, @NonNull RecyclerView rcvSticker, @NonNull Toolbar toolbar,
      @NonNull TextView tvAddToWhatsapp, @NonNull TextView tvBarText) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.clContent = clContent;
    this.fragmentBottomLayout = fragmentBottomLayout;
    this.fullScreenFragment = fullScreenFragment;
    this.ivBarIcon = ivBarIcon;
    this.llAddSticker = llAddSticker;
    this.llAddToWhatsapp = llAddToWhatsapp;
    this.llAddedToWhatsapp = llAddedToWhatsapp;
    this.llBar = llBar;
    this.rcvSticker = rcvSticker;
    this.toolbar = toolbar;
    this.tvAddToWhatsapp = tvAddToWhatsapp;
    this.tvBarText = tvBarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStickerManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStickerManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned and passed to
    // bind; the parent is still used for layout params.
    View root = inflater.inflate(R.layout.activity_sticker_manage, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStickerManageBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so a break reports the first missing view. It is not updated
    // for clContent, which needs no lookup.
    int id;
    // Any break skips the return and falls through to the error code after the block.
    missingId: {
      id = R.id.ad_layout;
      LinearLayout adLayout = AdBlockChecker.findChildViewById(R.id.ad_layout, rootView);
      if (adLayout == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is cast. If the root is not a
      // ConstraintLayout, ClassCastException is thrown here before the remaining children are
      // checked.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.fragment_bottom_layout;
      FrameLayout fragmentBottomLayout = AdBlockChecker.findChildViewById(R.id.fragment_bottom_layout, rootView);
      if (fragmentBottomLayout == null) {
        break missingId;
      }

      id = R.id.full_screen_fragment;
      FrameLayout fullScreenFragment = AdBlockChecker.findChildViewById(R.id.full_screen_fragment, rootView);
      if (fullScreenFragment == null) {
        break missingId;
      }

      id = R.id.iv_bar_icon;
      AppCompatImageView ivBarIcon = AdBlockChecker.findChildViewById(R.id.iv_bar_icon, rootView);
      if (ivBarIcon == null) {
        break missingId;
      }

      id = R.id.ll_add_sticker;
      FloatingActionButton llAddSticker = AdBlockChecker.findChildViewById(R.id.ll_add_sticker, rootView);
      if (llAddSticker == null) {
        break missingId;
      }

      id = R.id.ll_add_to_whatsapp;
      LinearLayout llAddToWhatsapp = AdBlockChecker.findChildViewById(R.id.ll_add_to_whatsapp, rootView);
      if (llAddToWhatsapp == null) {
        break missingId;
      }

      id = R.id.ll_added_to_whatsapp;
      TextView llAddedToWhatsapp = AdBlockChecker.findChildViewById(R.id.ll_added_to_whatsapp, rootView);
      if (llAddedToWhatsapp == null) {
        break missingId;
      }

      id = R.id.ll_bar;
      LinearLayout llBar = AdBlockChecker.findChildViewById(R.id.ll_bar, rootView);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.rcv_sticker;
      // The sticker list's RecyclerView; when it is missing, the search stops here and id names
      // rcv_sticker in the exception.
      RecyclerView rcvSticker = AdBlockChecker.findChildViewById(R.id.rcv_sticker, rootView);
      if (rcvSticker == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = AdBlockChecker.findChildViewById(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_to_whatsapp;
      TextView tvAddToWhatsapp = AdBlockChecker.findChildViewById(R.id.tv_add_to_whatsapp, rootView);
      if (tvAddToWhatsapp == null) {
        break missingId;
      }

      id = R.id.tv_bar_text;
      TextView tvBarText = AdBlockChecker.findChildViewById(R.id.tv_bar_text, rootView);
      if (tvBarText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the root is passed twice, once as the root
      // and once as clContent.
      return new ActivityStickerManageBinding((ConstraintLayout) rootView, adLayout, clContent,
          fragmentBottomLayout, fullScreenFragment, ivBarIcon, llAddSticker, llAddToWhatsapp,
          llAddedToWhatsapp, llBar, rcvSticker, toolbar, tvAddToWhatsapp, tvBarText);
    }
    // Converts the id of the first missing view into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
