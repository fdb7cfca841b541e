/*
 * Keyboard action handler for the sticker search box: on the IME search action it trims the typed
 * text and submits it, or shows a toast when nothing is left. Any other action is left to the
 * default handling.
 */
package app.ai.loading;

import android.view.KeyEvent;
import android.widget.TextView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityStickerSearchBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.StickerSearchActivity;

import kotlin.text.StringsKt;
import toast.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

public final class StickerSearchEditorActionListener implements TextView.OnEditorActionListener {
    public final StickerSearchActivity searchActivity;

    public StickerSearchEditorActionListener(StickerSearchActivity stickerSearchActivity) {
        this.searchActivity = stickerSearchActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int index = StickerSearchActivity.ZERO_INDEX;
        StickerSearchActivity stickerSearchActivity = this.searchActivity;
        Intrinsics.checkNotNullParameter(stickerSearchActivity, "");
        // 3 is the IME search action
        if (i != 3) {
            // Returning false lets the framework handle every other action.
            return false;
        }
        ActivityStickerSearchBinding activityStickerSearchBinding = stickerSearchActivity.vb;
        if (activityStickerSearchBinding != null) {
            // Trimming makes a query of only spaces count as empty, and a query such as '  cat '
            // is submitted as 'cat'.
            String obj = StringsKt.trim((CharSequence) activityStickerSearchBinding.searchText.getText().toString()).toString();
            if (obj.length() > 0) {
                StickerSearchActivity.submitSearch(stickerSearchActivity, obj);
                return true;
            }
            // An empty query still returns true, so the search action is consumed and only the
            // toast appears.
            ToastUtils.showToast(2131952105);
            return true;
        }
        // Reached only when the activity's vb binding is null.
        Intrinsics.throwUninitializedPropertyAccessException("");
        throw null;
    }
}
