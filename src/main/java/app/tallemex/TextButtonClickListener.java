/*
 * Handles a tap on the edit screen's text button. It first saves to preferences that the new-text
 * hint was seen and hides its label. If the sticker editor holds a sticker whose params are a
 * BitmapStickerSource, it selects that sticker through the activity. Otherwise it clears all
 * selection, closes panels and opens ImageTextFragment. The "Text" analytics event is logged on
 * both paths.
 */
package app.tallemex;

import app.analytics.Analytics;
import app.settings.AppPrefs;
import app.cutout.ImageTextFragment;
import zaltavik.ui.FragmentNavigator;
import zaltavik.ui.ViewUtils;
import android.view.View;
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpEditWebpActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityEditWebpBinding;
import kotlin.jvm.internal.Intrinsics;
import sticker.model.BitmapStickerSource;
import sticker.render.StickerFilter;
import app.imageedit.item.ItemHolder;

public final class TextButtonClickListener implements View.OnClickListener {
    public final WebpEditWebpActivity activity;

    public TextButtonClickListener(WebpEditWebpActivity webpEditWebpActivity) {
        this.activity = webpEditWebpActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int NO_FLAG = WebpEditWebpActivity.NO_FLAG;
        WebpEditWebpActivity webpEditWebpActivity = this.activity;
        Intrinsics.checkNotNullParameter(webpEditWebpActivity, "this$0");
        // apply stores the flag without blocking the click handler.
        AppPrefs.getPrefs(StickerApplication.getAppContext()).edit().putBoolean("isFirstShowNewText", false).apply();
        ActivityEditWebpBinding activityEditWebpBinding = webpEditWebpActivity.binding;
        if (activityEditWebpBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        ViewUtils.setVisibleOrGone(activityEditWebpBinding.labNewText, false);
        ActivityEditWebpBinding activityEditWebpBinding2 = webpEditWebpActivity.binding;
        if (activityEditWebpBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        StickerFilter handlingSticker = activityEditWebpBinding2.editSticker.getHandlingSticker();
        // A handled sticker with a bitmap source is selected instead of opening a new text panel;
        // a null handled sticker, or one with another source type, takes the else branch.
        if (handlingSticker != null && (handlingSticker.params instanceof BitmapStickerSource)) {
            webpEditWebpActivity.handleStickerSelect(handlingSticker);
        } else {
            // Clears both the shared ItemHolder and the editor view's selection before opening the
            // fragment, as the sticker button does.
            ItemHolder.getInstance().resetSelection();
            ActivityEditWebpBinding activityEditWebpBinding3 = webpEditWebpActivity.binding;
            if (activityEditWebpBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            activityEditWebpBinding3.editSticker.clearSelection();
            webpEditWebpActivity.clearPanels();
            FragmentNavigator.createFragment(webpEditWebpActivity, ImageTextFragment.class, null, 2131362190, true, true);
        }
        Analytics.logEvent(webpEditWebpActivity, EventName.Animated_EditClick, "Text");
    }
}
