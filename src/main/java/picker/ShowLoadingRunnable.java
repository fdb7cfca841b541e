package picker;

import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.BaseGalleryViewModel;

/**
 * Shows the view model's loading dialog again while a model downloads.
 */
public final class ShowLoadingRunnable implements Runnable {
    public final BaseGalleryViewModel viewModel;

    public ShowLoadingRunnable(BaseGalleryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        if (viewModel.dialog != null && !viewModel.dialog.isShowing()) {
            viewModel.dialog.show();
        }
    }
}
