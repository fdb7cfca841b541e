/*
 * Wraps the backup screen's inflated layout in an object whose final fields hold its child views,
 * so callers reach them without repeated lookups. Callers either inflate the layout through one of
 * the two inflate overloads, which both end in bind, or pass an already inflated root straight to
 * bind. bind resolves every required child under the root and wraps the top bar include in its own
 * LayoutTopBarBinding. Only then does it run the private constructor, so a binding it returns
 * holds no null field. If any child cannot be found, the call fails with an exception naming the
 * missing resource.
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
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

/**
 * All fields are final and set once by the constructor. The root stays private and is exposed only
 * through getRoot.
 */
public final class ActivityBackupBinding implements ViewBinding {
  /**
   * Holds the root that bind received. bind casts it to ConstraintLayout, so a root of any other
   * class fails there with a ClassCastException before a binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBackUp;

  @NonNull
  public final LinearLayout btnRestore;

  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final ConstraintLayout clLoginData;

  @NonNull
  public final FrameLayout fullScreenFragment;

  @NonNull
  public final AppCompatImageView ivGoogle;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatImageView ivResultImage;

  @NonNull
  public final LottieAnimationView lavData;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final LinearLayout lltBackupData;

  @NonNull
  public final LinearLayout lltData;

  /**
   * Holds the nested binding built from the top_bar include rather than a raw view, so the
   * include's own children are reached through this object's fields.
   */
  @NonNull
  public final LayoutTopBarBinding topBar;

  @NonNull
  public final TextView tvBackup;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvResultBackupDate;

  @NonNull
  public final TextView tvResultBackupSize;

  @NonNull
  public final TextView tvResultBackupStickerPacks;

  @NonNull
  public final TextView tvResultDesc;

  @NonNull
  public final TextView tvResultTitle;

  @NonNull
  public final TextView tvSynchronize;

  @NonNull
  public final TextView tvSynchronize1;

  /**
   * Kept as a plain View. bind looks it up without a cast, so any view class declared with this ID
   * is accepted.
   */
  @NonNull
  public final View vBottomBg;

  /**
   * The constructor is private, so the only way to obtain a binding is through bind, which has
   * already null-checked every argument. Arguments arrive in the same order as the fields are
   * declared.
   */
  private ActivityBackupBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnBackUp,
      @NonNull LinearLayout btnRestore, @NonNull ConstraintLayout clLogin,
      @NonNull ConstraintLayout clLoginData, @NonNull FrameLayout fullScreenFragment,
      @NonNull AppCompatImageView ivGoogle, @NonNull AppCompatImageView ivHead,
      @NonNull AppCompatImageView ivResultImage, @NonNull LottieAnimationView lavData,
      @NonNull LinearLayout llResult, @NonNull LinearLayout lltBackupData,
      @NonNull LinearLayout lltData, @NonNull LayoutTopBarBinding topBar, @NonNull TextView tvBackup,
      @NonNull TextView tvLogin, @NonNull TextView tvName, @NonNull TextView tvRestore,
      @NonNull TextView tvResultBackupDate, @NonNull TextView tvResultBackupSize,
      @NonNull TextView tvResultBackupStickerPacks, @NonNull TextView tvResultDesc,
      @NonNull TextView tvResultTitle, @NonNull TextView tvSynchronize,
      @NonNull TextView tvSynchronize1, @NonNull View vBottomBg) {
    this.rootView = rootView;
    this.btnBackUp = btnBackUp;
    this.btnRestore = btnRestore;
    this.clLogin = clLogin;
    this.clLoginData = clLoginData;
    this.fullScreenFragment = fullScreenFragment;
    this.ivGoogle = ivGoogle;
    this.ivHead = ivHead;
    this.ivResultImage = ivResultImage;
    this.lavData = lavData;
    this.llResult = llResult;
    this.lltBackupData = lltBackupData;
    this.lltData = lltData;
    this.topBar = topBar;
    this.tvBackup = tvBackup;
    this.tvLogin = tvLogin;
    this.tvName = tvName;
    this.tvRestore = tvRestore;
    this.tvResultBackupDate = tvResultBackupDate;
    this.tvResultBackupSize = tvResultBackupSize;
    this.tvResultBackupStickerPacks = tvResultBackupStickerPacks;
    this.tvResultDesc = tvResultDesc;
    this.tvResultTitle = tvResultTitle;
    this.tvSynchronize = tvSynchronize;
    this.tvSynchronize1 = tvSynchronize1;
    this.vBottomBg = vBottomBg;
  }

  /**
   * Satisfies ViewBinding by returning the exact root that bind received, already typed as the
   * layout's root class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root's XML layout params therefore have no
   * container to be resolved against.
   */
  @NonNull
  public static ActivityBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root. Attaching
    // is left to the explicit addView below, so the view is added at most once.
    View root = inflater.inflate(R.layout.activity_backup, parent, false);
    if (attachToParent) {
      // Attaching happens before bind. If a child is missing, the exception is thrown after the
      // root is already inside the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is resolved by its resource ID beneath rootView, and a null result from
   * AdBlockChecker.findChildViewById counts as missing. Each cast assumes the layout declares that
   * ID with the matching class. A mismatch fails with ClassCastException instead of the
   * missing-view message.
   */
  @NonNull
  public static ActivityBackupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call with id still
    // holding the ID being looked up. Example: if btnBackUp and btnRestore resolve but cl_login
    // does not, control leaves the block with id equal to R.id.cl_login, and no later lookup runs.
    missingId: {
      id = R.id.btnBackUp;
      LinearLayout btnBackUp = (LinearLayout) AdBlockChecker.findChildViewById(id, rootView);
      if (btnBackUp == null) {
        break missingId;
      }

      id = R.id.btnRestore;
      LinearLayout btnRestore = (LinearLayout) AdBlockChecker.findChildViewById(id, rootView);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.cl_login;
      ConstraintLayout clLogin = (ConstraintLayout) AdBlockChecker.findChildViewById(id, rootView);
      if (clLogin == null) {
        break missingId;
      }

      id = R.id.cl_login_data;
      ConstraintLayout clLoginData = (ConstraintLayout) AdBlockChecker.findChildViewById(id, rootView);
      if (clLoginData == null) {
        break missingId;
      }

      id = R.id.fullScreenFragment;
      FrameLayout fullScreenFragment = (FrameLayout) AdBlockChecker.findChildViewById(id, rootView);
      if (fullScreenFragment == null) {
        break missingId;
      }

      id = R.id.iv_google;
      AppCompatImageView ivGoogle = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (ivGoogle == null) {
        break missingId;
      }

      id = R.id.iv_head;
      AppCompatImageView ivHead = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_result_image;
      AppCompatImageView ivResultImage = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (ivResultImage == null) {
        break missingId;
      }

      id = R.id.lav_data;
      LottieAnimationView lavData = (LottieAnimationView) AdBlockChecker.findChildViewById(id, rootView);
      if (lavData == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = (LinearLayout) AdBlockChecker.findChildViewById(id, rootView);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.ll_t_backup_data;
      LinearLayout lltBackupData = (LinearLayout) AdBlockChecker.findChildViewById(id, rootView);
      if (lltBackupData == null) {
        break missingId;
      }

      id = R.id.ll_t_data;
      LinearLayout lltData = (LinearLayout) AdBlockChecker.findChildViewById(id, rootView);
      if (lltData == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // The include is first fetched as a plain View, so a missing top_bar is reported by this
      // method's own message before any inner binding is attempted.
      View topBar = AdBlockChecker.findChildViewById(id, rootView);
      if (topBar == null) {
        break missingId;
      }
      // Only top_bar itself is checked here. Any checks on the include's inner views are left to
      // LayoutTopBarBinding.bind.
      LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);

      id = R.id.tvBackup;
      TextView tvBackup = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvBackup == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRestore;
      TextView tvRestore = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tv_result_backup_date;
      TextView tvResultBackupDate = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvResultBackupDate == null) {
        break missingId;
      }

      id = R.id.tv_result_backup_size;
      TextView tvResultBackupSize = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvResultBackupSize == null) {
        break missingId;
      }

      id = R.id.tv_result_backup_sticker_packs;
      TextView tvResultBackupStickerPacks = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvResultBackupStickerPacks == null) {
        break missingId;
      }

      id = R.id.tv_result_desc;
      TextView tvResultDesc = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvResultDesc == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      TextView tvResultTitle = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_synchronize;
      TextView tvSynchronize = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvSynchronize == null) {
        break missingId;
      }

      id = R.id.tv_synchronize1;
      TextView tvSynchronize1 = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvSynchronize1 == null) {
        break missingId;
      }

      id = R.id.v_bottom_bg;
      View vBottomBg = AdBlockChecker.findChildViewById(id, rootView);
      if (vBottomBg == null) {
        break missingId;
      }

      // This is reached only after every lookup above returned non-null, and it is the one place
      // where the root's class is checked.
      return new ActivityBackupBinding((ConstraintLayout) rootView, btnBackUp, btnRestore, clLogin,
          clLoginData, fullScreenFragment, ivGoogle, ivHead, ivResultImage, lavData, llResult,
          lltBackupData, lltData, binding_topBar, tvBackup, tvLogin, tvName, tvRestore,
          tvResultBackupDate, tvResultBackupSize, tvResultBackupStickerPacks, tvResultDesc,
          tvResultTitle, tvSynchronize, tvSynchronize1, vBottomBg);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view. For example, the text ends in id/cl_login when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Because both inflate overloads end in bind, callers that inflate this screen receive this
    // same exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
