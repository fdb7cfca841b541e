/*
 * Holds typed references to the eleven child views of a sticker pack list row: three text views,
 * four image views, a constraint and a frame container, a Lottie loading animation and a nested
 * RecyclerView. Either inflate overload creates the row from item_rcv_sticker_pack_list and hands
 * the root to bind. bind resolves the children in a fixed order and either returns a fully
 * populated holder or throws with the first id it could not find. The root must be a LinearLayout,
 * and that cast is applied only after every lookup has succeeded.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class ItemRcvStickerPackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final AppCompatImageView btnDelete;

  @NonNull
  public final AppCompatImageView btnTop;

  @NonNull
  public final ConstraintLayout flContent;

  @NonNull
  public final FrameLayout frameAdd;

  @NonNull
  public final AppCompatImageView ivAdPreview;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final RecyclerView rcvSticker;

  @NonNull
  public final TextView tvPackName;

  @NonNull
  public final TextView tvPackStickerCount;

  /**
   * Private, so every instance comes from bind, which passes each argument only after checking it
   * is non-null.
   */
  private ItemRcvStickerPackListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd,
      @NonNull AppCompatImageView btnDelete, @NonNull AppCompatImageView btnTop,
      @NonNull ConstraintLayout flContent, @NonNull FrameLayout frameAdd,
      @NonNull AppCompatImageView ivAdPreview, @NonNull AppCompatImageView ivAdd,
      @NonNull LottieAnimationView lottieLoading, @NonNull RecyclerView rcvSticker,
      @NonNull TextView tvPackName, @NonNull TextView tvPackStickerCount) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnDelete = btnDelete;
    this.btnTop = btnTop;
    this.flContent = flContent;
    this.frameAdd = frameAdd;
    this.ivAdPreview = ivAdPreview;
    this.ivAdd = ivAdd;
    this.lottieLoading = lottieLoading;
    this.rcvSticker = rcvSticker;
    this.tvPackName = tvPackName;
    this.tvPackStickerCount = tvPackStickerCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcvStickerPackListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcvStickerPackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root that parent's layout parameters
    // without adding it. The addView below adds it when the caller asks.
    View root = inflater.inflate(R.layout.item_rcv_sticker_pack_list, parent, false);
    if (attachToParent) {
      // Reached with a null parent whenever attachToParent is true, which throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcvStickerPackListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it, so no
    // holder is built from a partial set of views.
    missingId: {
      // Recording id before each lookup means it still holds the failing id after a break. If
      // btn_add and btn_delete are both absent, only btn_add is reported, because lookups stop at
      // the first miss.
      id = R.id.btn_add;
      TextView btnAdd = (TextView) AdBlockChecker.findChildViewById(R.id.btn_add, rootView);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      AppCompatImageView btnDelete = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.btn_delete, rootView);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_top;
      AppCompatImageView btnTop = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.btn_top, rootView);
      if (btnTop == null) {
        break missingId;
      }

      id = R.id.fl_content;
      ConstraintLayout flContent = (ConstraintLayout) AdBlockChecker.findChildViewById(R.id.fl_content, rootView);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.frame_add;
      FrameLayout frameAdd = (FrameLayout) AdBlockChecker.findChildViewById(R.id.frame_add, rootView);
      if (frameAdd == null) {
        break missingId;
      }

      id = R.id.iv_ad_preview;
      AppCompatImageView ivAdPreview = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.iv_ad_preview, rootView);
      if (ivAdPreview == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.iv_add, rootView);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = (LottieAnimationView) AdBlockChecker.findChildViewById(R.id.lottie_loading, rootView);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.rcv_sticker;
      // Only the nested list view itself is resolved here. This class sets no adapter or layout
      // manager on it.
      RecyclerView rcvSticker = (RecyclerView) AdBlockChecker.findChildViewById(R.id.rcv_sticker, rootView);
      if (rcvSticker == null) {
        break missingId;
      }

      id = R.id.tv_pack_name;
      TextView tvPackName = (TextView) AdBlockChecker.findChildViewById(R.id.tv_pack_name, rootView);
      if (tvPackName == null) {
        break missingId;
      }

      id = R.id.tv_pack_sticker_count;
      TextView tvPackStickerCount = (TextView) AdBlockChecker.findChildViewById(R.id.tv_pack_sticker_count, rootView);
      if (tvPackStickerCount == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once every child is found. A missing id is therefore
      // reported before a wrong root type would surface as a ClassCastException.
      return new ItemRcvStickerPackListBinding((LinearLayout) rootView, btnAdd, btnDelete, btnTop,
          flContent, frameAdd, ivAdPreview, ivAdd, lottieLoading, rcvSticker, tvPackName,
          tvPackStickerCount);
    }
    // The name comes from rootView's Resources, so the message reads "Missing required view with
    // ID: " followed by a name ending in id/ and the failing id, such as id/tv_pack_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
