/*
 * Wraps the layout_dialog_fetch_photo_loading view tree: a CardView root with the llContent
 * layout, the progress bar and the topSpace spacer. inflate creates the tree and hands its root to
 * bind. bind resolves the three children in a fixed order and casts each one. It returns a binding
 * only when all three resolve; otherwise it throws NullPointerException with the resource name of
 * the first id that returned null.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class LayoutDialogFetchPhotoLoadingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Space topSpace;

  /**
   * Private and called only from bind once every lookup has passed, so no field of a constructed
   * binding is null.
   */
  private LayoutDialogFetchPhotoLoadingBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llContent, @NonNull ProgressBar progress, @NonNull Space topSpace) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.progress = progress;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogFetchPhotoLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogFetchPhotoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params while the root stays detached; the addView below attaches
    // it, and with attachToParent true a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_dialog_fetch_photo_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogFetchPhotoLoadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    // Example: if llContent resolves but progress does not, the break leaves id at R.id.progress,
    // topSpace is skipped, and the message ends with that resource name.
    missingId: {
      id = R.id.llContent;
      LinearLayout llContent = (LinearLayout) AdBlockChecker.findChildViewById(id, rootView);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) AdBlockChecker.findChildViewById(id, rootView);
      if (progress == null) {
        break missingId;
      }

      id = R.id.topSpace;
      Space topSpace = (Space) AdBlockChecker.findChildViewById(id, rootView);
      if (topSpace == null) {
        break missingId;
      }

      // The CardView cast runs after all lookups, so a root of another type fails with
      // ClassCastException only when every child was present.
      return new LayoutDialogFetchPhotoLoadingBinding((CardView) rootView, llContent, progress,
          topSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
