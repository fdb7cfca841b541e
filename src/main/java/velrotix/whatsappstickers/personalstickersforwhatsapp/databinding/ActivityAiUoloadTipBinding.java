/*
 * Binds the activity_ai_uoload_tip layout to a Next button, a RecyclerView and a nested top-bar
 * binding. inflate inflates the layout unattached and passes the root to bind. bind resolves the
 * three ids in order, wrapping the toolbar view with LayoutTopBarBinding.bind, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class ActivityAiUoloadTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Nested binding built from the view with the toolbar id; it is a LayoutTopBarBinding, not the
   * view itself.
   */
  @NonNull
  public final LayoutTopBarBinding toolbar;

  private ActivityAiUoloadTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNext, @NonNull RecyclerView rvContent,
      @NonNull LayoutTopBarBinding toolbar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.rvContent = rvContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiUoloadTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiUoloadTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root manually when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_uoload_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiUoloadTipBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so the error after the block names the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = (RecyclerView) AdBlockChecker.findChildViewById(id, rootView);
      if (rvContent == null) {
        break missingId;
      }

      // The toolbar view must exist here; binding its own children is done by
      // LayoutTopBarBinding.bind.
      id = R.id.toolbar;
      View toolbar = AdBlockChecker.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }
      LayoutTopBarBinding binding_toolbar = LayoutTopBarBinding.bind(toolbar);

      // The root is cast to ConstraintLayout only once all three lookups have succeeded.
      return new ActivityAiUoloadTipBinding((ConstraintLayout) rootView, btnNext, rvContent,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
