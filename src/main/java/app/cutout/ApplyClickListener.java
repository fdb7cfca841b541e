/*
 * Closes the sticker panel when its apply button is tapped: it detaches StickerFragment from the
 * activity held by that fragment, then logs the click.
 */
package app.cutout;

import zaltavik.ui.FragmentNavigator;
import app.image.Logger;

import android.view.View;

public final class ApplyClickListener implements View.OnClickListener {
	public final StickerFragment fragment;

	public ApplyClickListener(StickerFragment fragment) {
		this.fragment = fragment;
	}

	@Override public final void onClick(View v) {
		StickerFragment stickerFragment = this.fragment;
		int firstTabIndex = StickerFragment.FIRST_TAB_INDEX;
		FragmentNavigator.detachFragment(stickerFragment.activity, StickerFragment.class);
		Logger.log("StickerFragment", "点击应用贴纸按钮");
	}
}
