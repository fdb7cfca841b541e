/*
 * A FileProvider that, from API 24 on, attaches with a device-protected storage context, so the
 * paths it serves resolve against device-protected storage rather than credential-protected
 * storage.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.util.feedback;

import androidx.core.content.FileProvider;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.os.Build;

public class MyFileProvider extends FileProvider {
    @Override
    public final void attachInfo(Context context, ProviderInfo providerInfo) {
        if (Build.VERSION.SDK_INT >= 24 && !context.isDeviceProtectedStorage()) {
            context = context.createDeviceProtectedStorageContext();
        }
        super.attachInfo(context, providerInfo);
    }
}
