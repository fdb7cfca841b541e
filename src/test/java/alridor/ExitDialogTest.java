package alridor;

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

import app.settings.AppPrefs;
import testutil.Device;
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.MainActivity;

/** Back on the home screen offers the exit dialog; its close leaves; its ad loads no more than the daily cap allows. */
@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {
    @Test
    public void backOffersTheExitDialogWhoseAdIsCappedPerDay() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Device.createProviders(context);
        AppPrefs.getPrefs(context).edit().putString("my_ad_config", "{\"exit_card_ad_config\":\"{\\\"total_times\\\":1}\"}").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AlriDorManager exit = AlriDorManager.getInstance();
        assertNotNull(exit.adLoader);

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
}
