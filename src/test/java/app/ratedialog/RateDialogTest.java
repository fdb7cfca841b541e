package app.ratedialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.settings.AppPrefs;
import testutil.Device;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.feedback.FeedbackActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.MainActivity;

/** After a pack is added to WhatsApp the rating dialog asks: five stars go to the store page, fewer to feedback. */
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    private MainActivity activity;

    /** Plays WhatsApp's answer to an added pack on the sticker tab (not the first add) and rates with the given star. */
    private void rateAfterAnAdd(int star) {
        activity.tabStickerFragment.onActivityResult(222, Activity.RESULT_OK, null);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(star).performClick();
        dialog.findViewById(R.id.libRateButton).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fiveStarsOpenTheStoreAndFewerOpenFeedback() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Device.createProviders(context);
        AppPrefs.setShowWhatsAppHelp();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.binding.btnSticker.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        while (Shadows.shadowOf(activity).getNextStartedActivity() != null) {
            // Screens the home screen opened on its own (its first-run guide) are not the rating's.
        }

        rateAfterAnAdd(R.id.rateStar5);
        Intent store = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + context.getPackageName(), store.getDataString());
        assertTrue(AppPrefs.getPrefs(context).getBoolean("isRated", false));

        AppPrefs.getPrefs(context).edit().putBoolean("isRated", false).commit();
        AppPrefs.setShareCount(context, 2);
        rateAfterAnAdd(R.id.rateStar2);
        assertEquals(FeedbackActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
