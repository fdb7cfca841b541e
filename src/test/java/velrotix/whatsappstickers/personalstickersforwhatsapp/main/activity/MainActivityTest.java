package velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.google.firebase.provider.FirebaseInitProvider;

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
    public void startsOnTheHomeTabAndTheStickerTabSwitches() {
        // The device creates the manifest's Firebase provider when the process starts.
        Robolectric.setupContentProvider(FirebaseInitProvider.class,
                "velrotix.whatsappstickers.personalstickersforwhatsapp.firebaseinitprovider");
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
