/*
 * Shares one click handler between two screens, chosen by kind. Kind 0 closes the popup window of
 * the sticker manage activity. Any other kind moves the guide activity's ViewPager one page toward
 * its end and finishes the activity when the current page is already the end. The target is cast
 * by kind, so kind 0 must be paired with StickerManageActivity and other kinds with GuideActivity.
 */
package app.sticker.manage;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import base.BaseActivity;

import app.image.DisplayUtils;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityGuideBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.guide.GuideActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity target;

    public NavigationClickListener(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseActivity baseActivity = this.target;
        switch (this.kind) {
            case 0:
                ((StickerManageActivity) baseActivity).popupWindow.dismiss();
                break;
            default:
                int defaultPage = GuideActivity.DEFAULT_PAGE;
                GuideActivity guideActivity = (GuideActivity) baseActivity;
                // In right-to-left layouts the button steps backwards through the pages
                if (DisplayUtils.isRtl(guideActivity)) {
                    // In right-to-left layouts the end is page 0. For example, a click on page 0
                    // finishes the activity, while a click on page 2 moves to page 1.
                    if (((ActivityGuideBinding) guideActivity.binding).viewPager.getCurrentItem() == 0) {
                        guideActivity.finish();
                        break;
                    } else {
                        ViewPager viewPager = ((ActivityGuideBinding) guideActivity.binding).viewPager;
                        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                        break;
                    }
                } else if (((ActivityGuideBinding) guideActivity.binding).viewPager.getCurrentItem() == guideActivity.pageFragments.size() - 1) {
                    guideActivity.finish();
                    break;
                } else {
                    ViewPager viewPager2 = ((ActivityGuideBinding) guideActivity.binding).viewPager;
                    viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
                    break;
                }
        }
    }
}
