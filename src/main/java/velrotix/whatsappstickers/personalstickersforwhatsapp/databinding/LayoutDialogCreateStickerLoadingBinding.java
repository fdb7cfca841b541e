/*
 * Wraps the layout_dialog_create_sticker_loading view tree: a CardView root with the llContent
 * layout, the progress bar, the topSpace spacer and the tvTip text view. inflate builds the tree
 * and sends its root to bind. bind looks the four children up in a fixed order and casts each one
 * to its declared widget type. The binding is built only when all four are found; otherwise bind
 * throws NullPointerException naming the first id that came back null.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class LayoutDialogCreateStickerLoadingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, and called only from bind after all four null checks, so these public fields are
   * never null on a constructed binding.
   */
  private LayoutDialogCreateStickerLoadingBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llContent, @NonNull ProgressBar progress, @NonNull Space topSpace,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.progress = progress;
    this.topSpace = topSpace;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogCreateStickerLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogCreateStickerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument supplies layout params while inflation leaves the root detached; if
    // attachToParent is true, addView needs parent to be non-null or it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_dialog_create_sticker_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogCreateStickerLoadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    // The order of the checks decides the error: if both progress and tvTip are absent, the block
    // exits at progress, so the message names R.id.progress and tvTip is never looked up.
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

      id = R.id.tvTip;
      TextView tvTip = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast to CardView after the lookups, so a wrong root type shows up as
      // ClassCastException only when every child was found.
      return new LayoutDialogCreateStickerLoadingBinding((CardView) rootView, llContent, progress,
          topSpace, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
