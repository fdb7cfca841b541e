package velrotix.whatsappstickers.personalstickersforwhatsapp.util.feedback;

import E.c_2;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.os.Build;

public class MyFileProvider extends c_2 {
    @Override
    public final void attachInfo(Context context, ProviderInfo providerInfo) {
        // On API 24 and later the provider is attached with a device-protected storage context.
        if (Build.VERSION.SDK_INT >= 24 && !context.isDeviceProtectedStorage()) {
            context = context.createDeviceProtectedStorageContext();
        }
        super.attachInfo(context, providerInfo);
    }
}
