/*
 * Gives typed access to the twelve child views of the ad_native_card layout, plus its root,
 * through final fields. Callers use one of the two inflate overloads, which both end in bind, or
 * pass an inflated view straight to bind. bind looks up each child by id in a fixed order. The
 * first lookup that returns null stops the search and raises a NullPointerException naming that
 * id; otherwise the private constructor stores the root and every child. The object keeps no other
 * state.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class AdNativeCardBinding implements ViewBinding {
  /**
   * The outer LinearLayout of the layout. It is private and exposed only through getRoot, which
   * narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button adActionButton;

  @NonNull
  public final LinearLayout adChoicesLinearLayout;

  @NonNull
  public final ImageView adCoverImageview;

  @NonNull
  public final RelativeLayout adCoverLayout;

  /**
   * Typed as LinearLayout, so bind's cast throws ClassCastException if the layout puts another
   * view class under this id.
   */
  @NonNull
  public final LinearLayout adCoverMediaview;

  @NonNull
  public final LinearLayout adDesLayout;

  @NonNull
  public final TextView adDescribeTextview;

  @NonNull
  public final LinearLayout adIconContainer;

  @NonNull
  public final ImageView adIconImageview;

  @NonNull
  public final RelativeLayout adIconLayout;

  @NonNull
  public final RelativeLayout adNativeLayout;

  @NonNull
  public final TextView adTitleTextview;

  /**
   * Private, so instances come only from bind, which checks that every argument was found before
   * it gets here.
   */
  private AdNativeCardBinding(@NonNull LinearLayout rootView, @NonNull Button adActionButton,
      @NonNull LinearLayout adChoicesLinearLayout, @NonNull ImageView adCoverImageview,
      @NonNull RelativeLayout adCoverLayout, @NonNull LinearLayout adCoverMediaview,
      @NonNull LinearLayout adDesLayout, @NonNull TextView adDescribeTextview,
      @NonNull LinearLayout adIconContainer, @NonNull ImageView adIconImageview,
      @NonNull RelativeLayout adIconLayout, @NonNull RelativeLayout adNativeLayout,
      @NonNull TextView adTitleTextview) {
    this.rootView = rootView;
    this.adActionButton = adActionButton;
    this.adChoicesLinearLayout = adChoicesLinearLayout;
    this.adCoverImageview = adCoverImageview;
    this.adCoverLayout = adCoverLayout;
    this.adCoverMediaview = adCoverMediaview;
    this.adDesLayout = adDesLayout;
    this.adDescribeTextview = adDescribeTextview;
    this.adIconContainer = adIconContainer;
    this.adIconImageview = adIconImageview;
    this.adIconLayout = adIconLayout;
    this.adNativeLayout = adNativeLayout;
    this.adTitleTextview = adTitleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdNativeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdNativeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When a parent is given it still supplies the root's
    // layout params, and attaching is done separately below, so the view handed to bind is the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.ad_native_card, parent, false);
    // If attachToParent is true with a null parent, addView throws NullPointerException, so a
    // caller asking to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree came from ad_native_card. rootView itself must be a LinearLayout,
   * or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static AdNativeCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id just tried, so
    // the throw below runs only on a miss. For example, if the title text view is absent, the
    // first eleven lookups succeed and the message names ad_title_textview.
    missingId: {
      id = R.id.ad_action_button;
      // The cast checks the found view's class, so a view with the right id but the wrong type
      // fails with ClassCastException rather than the missing-view error.
      Button adActionButton = (Button) AdBlockChecker.findChildViewById(id, rootView);
      if (adActionButton == null) {
        break missingId;
      }

      id = R.id.ad_choices_linear_layout;
      LinearLayout adChoicesLinearLayout = (LinearLayout) AdBlockChecker.findChildViewById(id, rootView);
      if (adChoicesLinearLayout == null) {
        break missingId;
      }

      id = R.id.ad_cover_imageview;
      ImageView adCoverImageview = (ImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (adCoverImageview == null) {
        break missingId;
      }

      id = R.id.ad_cover_layout;
      RelativeLayout adCoverLayout = (RelativeLayout) AdBlockChecker.findChildViewById(id, rootView);
      if (adCoverLayout == null) {
        break missingId;
      }

      id = R.id.ad_cover_mediaview;
      LinearLayout adCoverMediaview = (LinearLayout) AdBlockChecker.findChildViewById(id, rootView);
      if (adCoverMediaview == null) {
        break missingId;
      }

      id = R.id.ad_des_layout;
      LinearLayout adDesLayout = (LinearLayout) AdBlockChecker.findChildViewById(id, rootView);
      if (adDesLayout == null) {
        break missingId;
      }

      id = R.id.ad_describe_textview;
      TextView adDescribeTextview = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (adDescribeTextview == null) {
        break missingId;
      }

      id = R.id.ad_icon_container;
      LinearLayout adIconContainer = (LinearLayout) AdBlockChecker.findChildViewById(id, rootView);
      if (adIconContainer == null) {
        break missingId;
      }

      id = R.id.ad_icon_imageview;
      ImageView adIconImageview = (ImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (adIconImageview == null) {
        break missingId;
      }

      id = R.id.ad_icon_layout;
      RelativeLayout adIconLayout = (RelativeLayout) AdBlockChecker.findChildViewById(id, rootView);
      if (adIconLayout == null) {
        break missingId;
      }

      id = R.id.ad_native_layout;
      RelativeLayout adNativeLayout = (RelativeLayout) AdBlockChecker.findChildViewById(id, rootView);
      if (adNativeLayout == null) {
        break missingId;
      }

      id = R.id.ad_title_textview;
      TextView adTitleTextview = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (adTitleTextview == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null.
      return new AdNativeCardBinding((LinearLayout) rootView, adActionButton, adChoicesLinearLayout,
          adCoverImageview, adCoverLayout, adCoverMediaview, adDesLayout, adDescribeTextview,
          adIconContainer, adIconImageview, adIconLayout, adNativeLayout, adTitleTextview);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
