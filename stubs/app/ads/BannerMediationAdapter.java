// Stand-in for the ad mediation SDK's banner adapter contract; the stand-in mediation loads none.
package app.ads;

import android.app.Activity;

import ads.model.AdEntry;

public abstract class BannerMediationAdapter {
    public abstract String getAdapterName();

    public abstract void loadAd(Activity activity, AdEntry entry, AdCallback.MediationListener listener);

    public abstract void onResume();

    public abstract void onPause();

    public abstract void destroy(Activity activity);
}
