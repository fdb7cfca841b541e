/*
 * Robolectric test of the debug ad screen. It unticks one source in a card row's dialog, then
 * checks the in-memory order, the stored flags and the row summary. It then resets the in-memory
 * flags and rebuilds the screen.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.util.debug;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import lib.core.app.ads.config.AdsConfig;
import testutil.Device;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

/**
 * The debug screen: an ad source unticked in its dialog leaves the order, the summary and the saved
 * flags, and stays unticked after a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugAdActivityTest {
    @Test
    public void anUntickedCardSourceLeavesTheDebugOrder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Device.createProviders(context);
        DebugAdActivity activity = Robolectric.buildActivity(DebugAdActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.settingList);
        assertEquals(2, list.getAdapter().getCount());

        // Clicking the first row opens its dialog of sources.
        list.performItemClick(null, 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = dialog.getListView();
        // The dialog's list only has child views after a measure and layout, which getChildAt
        // below needs.
        choices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        choices.layout(0, 0, 1080, 1920);
        // Unticks the third choice, at position 2.
        choices.performItemClick(choices.getChildAt(2), 2, 2);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[a-n-h,f-n-h,a-n-m,a-n-r,f-n-r,s]", AdsConfig.cardAdsDebug);
        // Seven flags with a trailing comma, the third now 0, while the order string lists six
        // sources.
        assertEquals("1,1,0,1,1,1,1,", context.getSharedPreferences("ad_preferences", Context.MODE_PRIVATE).getString("card_ads_debug_config", null));
        TextView summary = list.getAdapter().getView(0, null, list).findViewById(R.id.sub_title);
        assertEquals("a-n-h,f-n-h,a-n-m,a-n-r,f-n-r,s", summary.getText().toString());

        // After a restart (every source ticked again in memory) the screen reads the kept flags.
        java.util.Arrays.fill(AdsConfig.cardAdsSelected, true);
        // The new activity's summary still lacks the unticked source, showing it was read from the
        // saved flags rather than the reset array.
        list = Robolectric.buildActivity(DebugAdActivity.class).setup().get().findViewById(R.id.settingList);
        summary = list.getAdapter().getView(0, null, list).findViewById(R.id.sub_title);
        assertEquals("a-n-h,f-n-h,a-n-m,a-n-r,f-n-r,s", summary.getText().toString());
    }
}
