/*
 * Binds the activity_ai_style layout to a Next button, a FrameLayout, two RecyclerViews, a bottom
 * background view and a nested binding for the included top bar. inflate inflates the layout
 * unattached, adds it to the parent when asked, and passes the root to bind. bind finds each id in
 * order, and the top bar's view is wrapped by LayoutTopBarBinding.bind before the search
 * continues. The first id that resolves to null is named in a NullPointerException, and the
 * binding is built only when all six lookups succeed.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class ActivityAiStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final FrameLayout layoutMiddle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvStyle;

  /**
   * Nested binding for the included top bar rather than a raw view; its children are reached
   * through this object.
   */
  @NonNull
  public final LayoutTopBarBinding topBar;

  @NonNull
  public final View vBottomBg;

  private ActivityAiStyleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext,
      @NonNull FrameLayout layoutMiddle, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvStyle, @NonNull LayoutTopBarBinding topBar,
      @NonNull View vBottomBg) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.layoutMiddle = layoutMiddle;
    this.rvContent = rvContent;
    this.rvStyle = rvStyle;
    this.topBar = topBar;
    this.vBottomBg = vBottomBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by hand below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ai_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiStyleBinding bind(@NonNull View rootView) {
    // The labeled block exits early on the first missing view, with id still holding that view's
    // id.
    int id;
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.layout_middle;
      FrameLayout layoutMiddle = (FrameLayout) AdBlockChecker.findChildViewById(id, rootView);
      if (layoutMiddle == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = (RecyclerView) AdBlockChecker.findChildViewById(id, rootView);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_style;
      RecyclerView rvStyle = (RecyclerView) AdBlockChecker.findChildViewById(id, rootView);
      if (rvStyle == null) {
        break missingId;
      }

      // A missing top_bar is reported here by this method; the lookups inside the included layout
      // are left to LayoutTopBarBinding.bind.
      id = R.id.top_bar;
      View topBar = AdBlockChecker.findChildViewById(id, rootView);
      if (topBar == null) {
        break missingId;
      }
      LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);

      id = R.id.v_bottom_bg;
      View vBottomBg = AdBlockChecker.findChildViewById(id, rootView);
      if (vBottomBg == null) {
        break missingId;
      }

      return new ActivityAiStyleBinding((ConstraintLayout) rootView, btnNext, layoutMiddle,
          rvContent, rvStyle, binding_topBar, vBottomBg);
    }
    // Reached only by a break; the resource name of id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
