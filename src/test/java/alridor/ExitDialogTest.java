package alridor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import ads.banner.InterstitialAdManager;
import ads.model.AdEntry;
import app.settings.AppPrefs;
import testutil.Device;
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.MainActivity;

/**
 * Back on the home screen offers the exit dialog; its close leaves; its ad is asked of the sources
 * in the configured order (the ad SDK stand-in answers no fill) and no more than the daily cap allows.
 * The home screen's interstitial is here too.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {
    @Test
    public void backOffersTheExitDialogWhoseAdFollowsTheConfig() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Device.createProviders(context);
        // The exit card's native ads in the order the config gives (others are left out), one show a day.
        AppPrefs.getPrefs(context).edit().putString("my_ad_config",
                "{\"AD_R_N\":\"[\\\"a-n-r\\\",\\\"a-n-h\\\"]\",\"exit_card_ad_config\":\"{\\\"total_times\\\":1}\"}").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AlriDorManager exit = AlriDorManager.getInstance();
        assertNotNull(exit.adLoader);
        List<String> order = new ArrayList<>();
        for (AdEntry entry : exit.adListener) order.add(entry.key);
        assertEquals("[r, h]", order.toString());

        AlriDorManager.recordShow(context);
        exit.adLoader = null;
        exit.loadAd(activity, exit.placementKey, exit.adListener, false, false);
        assertNull(exit.adLoader);

        // A new user's home screen shows its AI guide first; back leaves that before it offers the exit.
        activity.onBackPressed();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(exit.exitDialog);
        activity.onBackPressed();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exit.exitDialog.isShowing());
        exit.exitDialog.closeButton.performClick();
        assertTrue(activity.isFinishing());
    }

    /** Resumed, the home screen asks for an interstitial; the stand-in's no fill drops the request. */
    @Test
    public void theHomeScreenAsksForAnInterstitial() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Device.createProviders(context);
        Device.freeStorage();
        Robolectric.buildActivity(MainActivity.class).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowLog.getLogsForTag("FullAd").stream().anyMatch(log -> log.msg.startsWith("load failed: ") && log.msg.endsWith("type = Full1")));
        assertTrue(InterstitialAdManager.loadedAds.isEmpty());
    }
}
