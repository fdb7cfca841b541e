package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

/**
 * Binding for R.layout.fragment_cloud_sticker_layout, the store panel of the sticker tab: only the
 * root, as CloudStickerPanel looks its views up itself.
 */
public final class FragmentCloudStickerLayoutBinding implements ViewBinding {
    private final FrameLayout rootView;

    private FragmentCloudStickerLayoutBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentCloudStickerLayoutBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_cloud_sticker_layout, null, false);
        return new FragmentCloudStickerLayoutBinding((FrameLayout) view);
    }
}
