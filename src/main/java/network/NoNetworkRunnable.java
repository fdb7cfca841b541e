package network;

import toast.ToastUtils;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.BaseGalleryViewModel;

/**
 * A model download that can't start offline: loading goes away and the user is told there is no
 * network. The kind says which download (1 is the gender model).
 */
public final class NoNetworkRunnable implements Runnable {
    public final BaseGalleryViewModel viewModel;
    public final int kind;

    public NoNetworkRunnable(BaseGalleryViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void run() {
        viewModel.dismissLoading();
        ToastUtils.show(R.string.no_network_connected);
    }
}
