// Stand-in for the ad mediation SDK's interstitial adapter contract; the stand-in mediation loads
// none.
package app.ads;

import android.app.Activity;

import ads.model.AdEntry;
import app.sticker.AdLoadCallback;

public abstract class InterstitialMediationAdapter {
    public abstract String getAdapterName();

    public abstract void loadAd(Activity activity, AdEntry entry, AdCallback.MediationListener listener);

    public abstract boolean isLoaded();

    public abstract void show(Activity activity, AdLoadCallback callback);

    public abstract void destroy(Activity activity);
}
