package velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import testutil.Device;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import zaltavik.ui.PreferenceUtils;

/**
 * The pro screen: the cached prices and trial show, buying goes to billing, which has no store
 * service here and answers unpaid; a purchase the test marks paid closes the screen with success.
 */
@RunWith(RobolectricTestRunner.class)
public class ProActivityTest {
    @Test
    public void pricesShowBuyingAsksBillingAndAPaidPurchaseCloses() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Device.createProviders(context);
        // The launcher starts the toasts behind its signature check.
        toast.ToastUtils.init(context);
        PreferenceUtils.putPreference(7, "yearlyTrialDays");
        ProActivity activity = Robolectric.buildActivity(ProActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("$5.99", activity.vb.tvMonthPrice.getText().toString());
        assertEquals("$35.99", activity.vb.tvYearPrice.getText().toString());
        assertEquals(View.VISIBLE, activity.vb.clYearTrial.getVisibility());
        assertEquals(ProActivity.Plan.YEAR_TRIAL, activity.getSelectedPlan());

        activity.vb.btnBuy.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());

        Device.online(context);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.vb.btnBuy.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Dialog trial = ShadowDialog.getLatestDialog();
        assertTrue(trial.isShowing());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(!trial.isShowing());
        assertEquals(context.getString(R.string.billing_not_ready), ShadowToast.getTextOfLatestToast());

        PreferenceUtils.putPreference(Boolean.TRUE, "isPro");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        // The app keeps its preferences object for the whole run: the next test starts unpaid.
        PreferenceUtils.putPreference(null, "isPro");
    }
}
