/*
 * Handles, on the main thread, the result of CloudStickerPanel's background StoreInfo load. Before
 * the panel is initialized, it builds the grid adapter over the panel's stickerSources, gives it
 * the shared thread pool, and makes the panel the click listener. After that, if the panel is
 * attached and a pack is selected, it shows that pack's first sample image in the loading view,
 * once. The image is sized to the screen width with the sample's aspect ratio.
 */
package app.cutout;

import zaltavik.ui.AppConstants;
import zaltavik.ui.ViewUtils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import app.image.AsyncLoader;
import app.image.DisplayUtils;
import app.image.Logger;
import media.FrameSize;
import app.sticker3.StickerPack;
import io.reactivex.rxjava3.functions.Consumer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.adapter.GeneralStickerAdapter;

import java.util.List;
import java.util.concurrent.Executors;

public final class CloudModelCallback implements Consumer<Object> {

    /**
     * The panel whose views and fields this callback fills in.
     */
    public final CloudStickerPanel panel;

    public CloudModelCallback(CloudStickerPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void accept(Object obj) {
        List result = (List) obj;
        CloudStickerPanel instance = panel;
        // isInitialized chooses between the first-time adapter setup and showing the loading
        // preview.
        if (!instance.isInitialized) {
            instance.stickerAdapter = new GeneralStickerAdapter(R.layout.preview_item_sticker, instance.stickerSources);
            // The pool is shared through AppConstants and is recreated with 10 threads only if it
            // is missing or shut down.
            if (AppConstants.executor == null || AppConstants.executor.isShutdown()) {
                AppConstants.executor = Executors.newFixedThreadPool(10, AsyncLoader.THREAD_FACTORY);
            }
            instance.stickerAdapter.executor = AppConstants.executor;
            instance.recyclerView.setAdapter(instance.stickerAdapter);
            instance.stickerAdapter.setOnItemClickListener(instance);
        } else if (instance.isAdded() && instance.activity != null) {
            StickerPack model = instance.selectedSticker;
            if (model != null) {
                // Skipped while the loading view is already showing, so repeated results do not
                // re-bind listeners or reload the image.
                if (!ViewUtils.isViewVisible(instance.loadingView)) {
                    instance.cloudImage.setOnClickListener(instance);
                    ViewUtils.setVisibleOrGone(instance.loadingView, true);
                    String firstSample = model.storeInfo.sampleImages.get(0).first;
                    FrameSize s = model.storeInfo.sampleImages.get(0).second;
                    // Keeps the sample's aspect ratio using integer maths. For example, a 1080
                    // screen and a 600×400 sample give 1080 × 400 / 600 = 720.
                    int imgLoadingHeight = DisplayUtils.getScreenWidth(instance.appContext) * s.height / s.width;
                    instance.cloudImage.getLayoutParams().height = imgLoadingHeight;
                    // The Glide request follows the fragment's lifecycle, shows a transparent
                    // placeholder and cross-fades the image in.
                    Glide.with(instance)
                            .load(firstSample)
                            .placeholder(new ColorDrawable(Color.TRANSPARENT))
                            .transition(new DrawableTransitionOptions().crossFade())
                            .into(instance.cloudImage);
                    instance.refreshButton.setOnClickListener(instance);
                }
            }
        }
        Logger.debug("CloudStickerPanel", "initCloudStickerModel finished...");
    }
}
