package velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.fragment.HomeFragment;
import app.fragment.TabStickerFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsOnTheHomeTabAndTheStickerTabSwitches() throws Exception {
        testutil.Device.createProviders(org.robolectric.RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.binding.ivMainHome.isSelected());
        assertFalse(activity.binding.ivMainSticker.isSelected());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName()).isVisible());

        activity.binding.btnSticker.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.binding.ivMainSticker.isSelected());
        assertFalse(activity.binding.ivMainHome.isSelected());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(TabStickerFragment.class.getName()));
        assertFalse(activity.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName()).isVisible());
    }
}
