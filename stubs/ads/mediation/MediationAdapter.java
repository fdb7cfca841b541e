// Stand-in for the ad mediation SDK's adapter contract, which can't be had here. The stand-in
// mediation never loads an adapter; the VK adapters compile against this.
package ads.mediation;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import ads.model.AdEntry;
import ads.model.AdError;
import ads.model.LoadedAd;

public abstract class MediationAdapter {

    public interface Listener {
        boolean hasAdView();

        void onLoaded(Context context, View view, LoadedAd ad);

        void onLoadFailed(Context context, AdError error);

        void onClicked(Context context, LoadedAd ad);

        void onShown(Context context);
    }

    public static String formatId(String id) {
        return String.valueOf(id);
    }

    public abstract String getName();

    public abstract void load(Activity activity, AdEntry entry, Listener listener);

    public abstract void destroy(Activity activity);

    public void resume() {
    }

    public void pause() {
    }
}
