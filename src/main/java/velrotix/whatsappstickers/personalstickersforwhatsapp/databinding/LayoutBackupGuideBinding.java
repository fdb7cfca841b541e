/*
 * Gives typed access to the layout_backup_guide layout: its ConstraintLayout root, two
 * AppCompatImageViews and five TextViews, all required. inflate creates the tree and hands it to
 * bind, which resolves the seven children by ID in declaration order and returns a binding only
 * when all are present, otherwise throwing a NullPointerException that names the first missing
 * one.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class LayoutBackupGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackup;

  @NonNull
  public final AppCompatImageView ivBackupRestore;

  @NonNull
  public final TextView tvBackup;

  @NonNull
  public final TextView tvBackupGuide;

  @NonNull
  public final TextView tvBackupRestore;

  @NonNull
  public final TextView tvBackupRestoreGuide;

  @NonNull
  public final TextView tvGotIt;

  /**
   * Private; bind is the only caller, so no field here can be null once an instance exists.
   */
  private LayoutBackupGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBackup, @NonNull AppCompatImageView ivBackupRestore,
      @NonNull TextView tvBackup, @NonNull TextView tvBackupGuide, @NonNull TextView tvBackupRestore,
      @NonNull TextView tvBackupRestoreGuide, @NonNull TextView tvGotIt) {
    this.rootView = rootView;
    this.ivBackup = ivBackup;
    this.ivBackupRestore = ivBackupRestore;
    this.tvBackup = tvBackup;
    this.tvBackupGuide = tvBackupGuide;
    this.tvBackupRestore = tvBackupRestore;
    this.tvBackupRestoreGuide = tvBackupRestoreGuide;
    this.tvGotIt = tvGotIt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, leaving the root detached and without parent layout
   * parameters.
   */
  @NonNull
  public static LayoutBackupGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches, so any parent is used only for layout parameters; the root is
   * added afterwards when attachToParent is true, which makes a null parent fail there.
   */
  @NonNull
  public static LayoutBackupGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_backup_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBackupGuideBinding bind(@NonNull View rootView) {
    // Each step stores its ID here before looking the view up, so a null result that breaks out of
    // missingId leaves the right ID; with iv_backup through tv_backup_guide found and
    // tv_backup_restore missing, the error names tv_backup_restore.
    int id;
    missingId: {
      id = R.id.iv_backup;
      AppCompatImageView ivBackup = (AppCompatImageView) AdBlockChecker.findViewById(id, rootView);
      if (ivBackup == null) {
        break missingId;
      }

      id = R.id.iv_backup_restore;
      AppCompatImageView ivBackupRestore = (AppCompatImageView) AdBlockChecker.findViewById(id, rootView);
      if (ivBackupRestore == null) {
        break missingId;
      }

      id = R.id.tv_backup;
      TextView tvBackup = (TextView) AdBlockChecker.findViewById(id, rootView);
      if (tvBackup == null) {
        break missingId;
      }

      id = R.id.tv_backup_guide;
      TextView tvBackupGuide = (TextView) AdBlockChecker.findViewById(id, rootView);
      if (tvBackupGuide == null) {
        break missingId;
      }

      id = R.id.tv_backup_restore;
      TextView tvBackupRestore = (TextView) AdBlockChecker.findViewById(id, rootView);
      if (tvBackupRestore == null) {
        break missingId;
      }

      id = R.id.tv_backup_restore_guide;
      TextView tvBackupRestoreGuide = (TextView) AdBlockChecker.findViewById(id, rootView);
      if (tvBackupRestoreGuide == null) {
        break missingId;
      }

      id = R.id.tv_got_it;
      TextView tvGotIt = (TextView) AdBlockChecker.findViewById(id, rootView);
      if (tvGotIt == null) {
        break missingId;
      }

      // Reached only after all seven lookups are non-null; the root cast throws ClassCastException
      // for a non-ConstraintLayout root.
      return new LayoutBackupGuideBinding((ConstraintLayout) rootView, ivBackup, ivBackupRestore,
          tvBackup, tvBackupGuide, tvBackupRestore, tvBackupRestoreGuide, tvGotIt);
    }
    // getResourceName gives the ID's package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
