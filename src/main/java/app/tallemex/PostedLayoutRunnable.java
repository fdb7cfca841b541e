package app.tallemex;

import app.cutout.TextDiversityBgListFragment;
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpCropWebpActivity;

/**
 * Work posted until a screen is laid out. Kind 0: the crop screen loads its media into the
 * preview. Kind 1: a text preset page scrolls to its selected preset.
 */
public final class PostedLayoutRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public PostedLayoutRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            WebpCropWebpActivity activity = (WebpCropWebpActivity) owner;
            activity.binding.cropGlView.setDataSource(activity.mediaPath);
        } else {
            TextDiversityBgListFragment fragment = (TextDiversityBgListFragment) owner;
            if (fragment.selectedPosition >= 0) {
                fragment.getBinding().rvContent.scrollToPosition(fragment.selectedPosition);
            }
        }
    }
}
