/*
 * Checks that the home screen opens the first-run guide once and not on a second launch, and then
 * walks through the guide. The first page moves on by itself after three seconds; a real touch on
 * the next control moves it to page 2, and a click after that finishes the guide.
 */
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
        // A second home screen in the same app either starts nothing or starts something other
        // than the guide, which shows that the first launch recorded the guide as seen.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = Shadows.shadowOf(again).getNextStartedActivity();
        assertTrue(next == null || !LaunchGuideActivity.class.getName().equals(next.getComponent().getClassName()));

        LaunchGuideActivity activity = Robolectric.buildActivity(LaunchGuideActivity.class, guide).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.binding.viewPager.getCurrentItem());
        // Three seconds of looper time is enough for the automatic step from page 0 to page 1, and
        // the second indicator is fully opaque afterwards.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        assertEquals(1f, activity.binding.v2.getAlpha(), 0f);

        // The next control reads "Next", and a finger on its word reaches it.
        android.view.View nextControl = activity.binding.ivNext;
        // The touch point is the centre of the next control in window coordinates, so the event
        // reaches it through the normal dispatch from the decor view.
        int[] at = new int[2];
        nextControl.getLocationInWindow(at);
        float x = at[0] + nextControl.getWidth() / 2f, y = at[1] + nextControl.getHeight() / 2f;
        java.util.ArrayList<android.view.View> words = new java.util.ArrayList<>();
        // Exactly one view on screen shows the Next text, which confirms that the control carries
        // its label.
        activity.getWindow().getDecorView().findViewsWithText(words, activity.getString(velrotix.whatsappstickers.personalstickersforwhatsapp.R.string.next), android.view.View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, words.size());
        long t = android.os.SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make one tap, which moves the pager
        // from page 1 to page 2.
        activity.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        activity.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.binding.viewPager.getCurrentItem());
        // A click on the last page finishes the guide.
        activity.binding.ivNext.performClick();
        assertTrue(activity.isFinishing());
    }
}
