package velrotix.whatsappstickers.personalstickersforwhatsapp.util;

import android.app.Dialog;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Map;

import supplier.MapSupplier;

/**
 * Holds the screen's dialogs by key, in the map the supplier makes, and dismisses those still
 * showing when the screen is destroyed.
 */
public final class DialogHelper$1 implements DefaultLifecycleObserver {
    public final Map<Object, Dialog> dialogs;

    @SuppressWarnings("unchecked")
    public DialogHelper$1(MapSupplier mapSupplier) {
        this.dialogs = (Map<Object, Dialog>) mapSupplier.createMap();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        for (Dialog dialog : dialogs.values()) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        dialogs.clear();
    }
}
