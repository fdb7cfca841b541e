package testutil;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;

/** The device's part at process start: it creates the manifest's content providers. */
public final class Device {
    public static void createProviders(Context context) throws Exception {
        for (ProviderInfo provider : context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            try {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            } catch (ClassNotFoundException notBuilt) {
                System.out.println("provider not in the build: " + provider.name);
            }
        }
    }
}
