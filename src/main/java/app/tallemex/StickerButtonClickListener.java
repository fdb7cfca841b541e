/*
 * Handles a tap on the edit screen's sticker button. It clears the shared item selection and the
 * sticker view's selection, closes open panels, then opens StickerFragment and logs an edit click
 * tagged "Sticker". The clearing runs before the fragment opens, so the new panel starts with
 * nothing selected.
 */
package app.tallemex;

import app.analytics.Analytics;
import app.cutout.StickerFragment;
import zaltavik.ui.FragmentNavigator;
import android.view.View;
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpEditWebpActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityEditWebpBinding;
import kotlin.jvm.internal.Intrinsics;
import app.imageedit.item.ItemHolder;

public final class StickerButtonClickListener implements View.OnClickListener {
    public final WebpEditWebpActivity activity;

    public StickerButtonClickListener(WebpEditWebpActivity webpEditWebpActivity) {
        this.activity = webpEditWebpActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int NO_FLAG = WebpEditWebpActivity.NO_FLAG;
        WebpEditWebpActivity webpEditWebpActivity = this.activity;
        Intrinsics.checkNotNullParameter(webpEditWebpActivity, "this$0");
        // Both the shared ItemHolder and the editor view keep selection state, so both are reset.
        ItemHolder.getInstance().resetSelection();
        ActivityEditWebpBinding activityEditWebpBinding = webpEditWebpActivity.binding;
        if (activityEditWebpBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        activityEditWebpBinding.editSticker.clearSelection();
        // Panels are closed before the fragment is created, so the sticker panel does not open
        // over another one.
        webpEditWebpActivity.clearPanels();
        FragmentNavigator.createFragment(webpEditWebpActivity, StickerFragment.class, null, 2131362183, true, true);
        Analytics.logEvent(webpEditWebpActivity, EventName.Animated_EditClick, "Sticker");
    }
}
