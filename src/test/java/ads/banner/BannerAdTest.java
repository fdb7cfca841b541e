package ads.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;

import testutil.Device;
import testutil.Packs;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity;

/**
 * A screen with a banner slot (the pack screen's ad layout) asks for a banner; the ad SDK stand-in
 * answers no fill, and the code's failure handling drops the slot's request.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {
    @Test
    public void thePackScreenAsksForABannerInItsSlot() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Device.createProviders(context);
        StickerManageActivity.stickerPack = Packs.onDisk(context, "dogs000001", "Dogs", 3);
        // The device has room: ads are asked only with free storage.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        StickerManageActivity activity = Robolectric.buildActivity(StickerManageActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.findViewById(R.id.ad_layout), BannerAd.INSTANCE.getBannerContainers().get(AdType.Banner1));
        assertTrue(ShadowLog.getLogsForTag("BannerAd").stream().anyMatch(log -> log.msg.equals("onAdLoadFailed : no fill")));
        assertFalse(BannerAd.INSTANCE.getBannerStates().containsKey(AdType.Banner1));
    }
}
