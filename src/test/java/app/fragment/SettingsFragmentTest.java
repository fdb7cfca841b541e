package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import testutil.Device;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.MainActivity;

/** The settings page, from the home screen's settings icon. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    @Test
    public void eachEntryDoesWhatItsHandlerDoes() throws Exception {
        Device.createProviders(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        activity.binding.ivSetting.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container_main);
        RecyclerView list = settings.requireView().findViewById(R.id.rv_content);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(5, list.getAdapter().getItemCount());

        while (Shadows.shadowOf(activity).getNextStartedActivity() != null) {
            // Screens the home screen opened on its own (its first-run guide) are not the settings'.
        }
        String[] opened = new String[5];
        for (int i = 0; i < 5; i++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            opened[i] = next == null ? null : next.getComponent() != null ? next.getComponent().getShortClassName() : next.getAction();
        }

        assertEquals(".main.activity.BackupActivity", opened[0]);
        // The language list opens inside the settings page.
        assertEquals(null, opened[1]);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.setting_container) instanceof LanguageFragment);
        assertEquals(".feedback.FeedbackActivity", opened[2]);
        assertEquals(Intent.ACTION_SEND, opened[3]);
        assertEquals(".setting.PolicyActivity", opened[4]);
    }
}
