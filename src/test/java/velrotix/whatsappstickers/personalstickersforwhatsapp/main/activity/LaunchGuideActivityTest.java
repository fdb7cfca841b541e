package velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

import testutil.Device;

/** The first-run guide: opened once by the home screen, its first page steps on by itself, next steps on and closes it. */
@RunWith(RobolectricTestRunner.class)
public class LaunchGuideActivityTest {
    @Test
    public void theFirstRunGuideStepsOnAndIsNotShownAgain() throws Exception {
        Device.createProviders(RuntimeEnvironment.getApplication());
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent guide = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(LaunchGuideActivity.class.getName(), guide.getComponent().getClassName());
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = Shadows.shadowOf(again).getNextStartedActivity();
        assertTrue(next == null || !LaunchGuideActivity.class.getName().equals(next.getComponent().getClassName()));

        LaunchGuideActivity activity = Robolectric.buildActivity(LaunchGuideActivity.class, guide).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.binding.viewPager.getCurrentItem());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        assertEquals(1f, activity.binding.v2.getAlpha(), 0f);

        activity.binding.ivNext.performClick();
        assertEquals(2, activity.binding.viewPager.getCurrentItem());
        activity.binding.ivNext.performClick();
        assertTrue(activity.isFinishing());
    }
}
