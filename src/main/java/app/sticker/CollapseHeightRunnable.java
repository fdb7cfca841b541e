/*
 * Animates a container's height down 20 px per repost. At 74 dp or less it tells the presenter's
 * view the panel has collapsed, using the presenter's context for the dp conversion.
 */
package app.sticker;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.image.DisplayUtils;

// Shrinks the panel step by step until it reaches its collapsed height.
public final class CollapseHeightRunnable implements Runnable {
    public final ViewGroup container;
    public final AddStickerToPackPresenter presenter;

    public CollapseHeightRunnable(LinearLayout linearLayout, AddStickerToPackPresenter addStickerToPackPresenter) {
        this.container = linearLayout;
        this.presenter = addStickerToPackPresenter;
    }

    @Override
    public final void run() {
        ViewGroup container = this.container;
        // At 3 px per dp the limit is 222 px. The check comes before shrinking, so the final
        // height lands up to 20 px under the limit.
        if (container.getLayoutParams().height <= DisplayUtils.dpToPx(this.presenter.context, 74.0f)) {
            // Removes any duplicate queued copy, so the collapse callback fires once per run
            // chain.
            container.removeCallbacks(this);
            this.presenter.view.onPanelCollapsed();
        } else {
            container.getLayoutParams().height -= 20;
            container.requestLayout();
            container.postDelayed(this, 1L);
        }
    }
}
