/*
 * Binds the activity_ad_policy layout to typed fields for its web view, back button and icon,
 * title, progress bar and two spacer views. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order and builds the binding only when all seven are found. The first id
 * whose lookup returns null stops the search and is reported by name in a NullPointerException, so
 * a returned binding never holds a null field.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class ActivityAdPolicyBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to LinearLayout only after every child
   * is found, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView adConsentWebview;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final AppCompatImageView iconBack;

  @NonNull
  public final TextView privacyTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View toolbarShadow;

  @NonNull
  public final View topSpace;

  private ActivityAdPolicyBinding(@NonNull LinearLayout rootView, @NonNull WebView adConsentWebview,
      @NonNull RelativeLayout btnBack, @NonNull AppCompatImageView iconBack,
      @NonNull TextView privacyTitle, @NonNull ProgressBar progressBar,
      @NonNull View toolbarShadow, @NonNull View topSpace) {
    this.rootView = rootView;
    this.adConsentWebview = adConsentWebview;
    this.btnBack = btnBack;
    this.iconBack = iconBack;
    this.privacyTitle = privacyTitle;
    this.progressBar = progressBar;
    this.toolbarShadow = toolbarShadow;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and adds the root itself when asked, so parent must
   * be non-null when attachToParent is true. A non-null parent still supplies layout params in
   * either case.
   */
  @NonNull
  public static ActivityAdPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ad_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdPolicyBinding bind(@NonNull View rootView) {
    // id holds the last id tried. Breaking out of the labeled block leaves it at the missing view,
    // and the code after the block turns that id into the exception message.
    int id;
    missingId: {
      id = R.id.ad_consent_webview;
      // A null result from findChildViewById counts as missing; the casts to concrete widget types
      // throw ClassCastException if the layout declares another type for the id.
      WebView adConsentWebview = (WebView) AdBlockChecker.findChildViewById(id, rootView);
      if (adConsentWebview == null) {
        break missingId;
      }

      id = R.id.btnBack;
      RelativeLayout btnBack = (RelativeLayout) AdBlockChecker.findChildViewById(id, rootView);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.icon_back;
      AppCompatImageView iconBack = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.privacyTitle;
      TextView privacyTitle = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (privacyTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) AdBlockChecker.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar_shadow;
      View toolbarShadow = AdBlockChecker.findChildViewById(id, rootView);
      if (toolbarShadow == null) {
        break missingId;
      }

      id = R.id.top_space;
      View topSpace = AdBlockChecker.findChildViewById(id, rootView);
      if (topSpace == null) {
        break missingId;
      }

      return new ActivityAdPolicyBinding((LinearLayout) rootView, adConsentWebview, btnBack,
          iconBack, privacyTitle, progressBar, toolbarShadow, topSpace);
    }
    // getResourceName gives the id's package:type/entry form, so the message names the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
