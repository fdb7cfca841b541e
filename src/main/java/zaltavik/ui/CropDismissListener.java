package zaltavik.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.settings.AppPrefs;

/**
 * When the gallery's cut-out guide closes, the multi-select guide over the given bar follows, once.
 */
public final class CropDismissListener implements DialogInterface.OnDismissListener {
    public final View multipleLayout;
    public final AppCompatActivity activity;

    public CropDismissListener(View multipleLayout, AppCompatActivity activity) {
        this.multipleLayout = multipleLayout;
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (AppPrefs.isFirstGuide(3)) {
            AppPrefs.setFirstGuideShown(3);
            GuideDialogHelper.showGuideDialog(multipleLayout, activity);
        }
    }
}
