/*
 * Robolectric tests of the settings page. openSettings builds MainActivity, clicks the settings
 * icon, lets a second of main-looper time pass, and finds SettingsFragment in fl_container_main.
 * It then measures and lays out the fragment's list so its view holders exist. The tests click
 * each of the five rows and record what each one starts, read the version and language labels,
 * pick French and confirm it, and load the policy screen on its own.
 */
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
    /**
     * Kept in a field so tests can reach its started intents and fragment manager after
     * openSettings returns.
     */
    private MainActivity activity;

    /** Opens the settings page from the home screen's settings icon and returns its laid-out list. */
    private RecyclerView openSettings() throws Exception {
        Device.createProviders(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        activity.binding.ivSetting.performClick();
        // idleFor moves the main looper's clock forward one second, so work posted with a delay of
        // up to a second also runs.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container_main);
        // A RecyclerView binds rows only after measure and layout; without layOut,
        // findViewHolderForAdapterPosition would return null.
        return layOut(settings.requireView().findViewById(R.id.rv_content));
    }

    private static RecyclerView layOut(RecyclerView list) {
        // An exact 1080×1920 size gives the list enough room for all five rows to be bound at
        // once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void eachEntryDoesWhatItsHandlerDoes() throws Exception {
        RecyclerView list = openSettings();
        assertEquals(5, list.getAdapter().getItemCount());
        // The empty loop only drains intents started before any row is clicked.
        while (Shadows.shadowOf(activity).getNextStartedActivity() != null) {
            // Screens the home screen opened on its own (its first-run guide) are not the settings'.
        }
        String[] opened = new String[5];
        for (int i = 0; i < 5; i++) {
            // The list is laid out again before each click so that the view holder for row i is
            // bound when it is looked up.
            layOut(list).findViewHolderForAdapterPosition(i).itemView.performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            // Records the short class name for an explicit intent, otherwise the action (the share
            // row has no component), and null when nothing was started.
            opened[i] = next == null ? null : next.getComponent() != null ? next.getComponent().getShortClassName() : next.getAction();
        }

        assertEquals(".main.activity.BackupActivity", opened[0]);
        // The language list opens inside the settings page.
        assertEquals(null, opened[1]);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.setting_container) instanceof LanguageFragment);
        assertEquals(".feedback.FeedbackActivity", opened[2]);
        // Row 3 starts a bare ACTION_SEND intent with no component.
        assertEquals(Intent.ACTION_SEND, opened[3]);
        assertEquals(".setting.PolicyActivity", opened[4]);
    }

    @Test
    public void thePageShowsTheVersionAndTheCurrentLanguage() throws Exception {
        RecyclerView list = openSettings();
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container_main);
        // Compares against the literal version text, so this breaks whenever the shown version
        // changes.
        assertEquals("v6.0.0", settings.binding.tvVersion.getText().toString());
        for (int i = 0; i < 5; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            android.widget.TextView language = row.findViewById(R.id.tvLanguage);
            // Only row 1 shows the language label; every other row hides it with GONE.
            assertEquals(i == 1 ? View.VISIBLE : View.GONE, language.getVisibility());
            if (i == 1) assertEquals(zaltavik.ui.LanguageHelper.getLanguageName(), language.getText().toString());
        }
    }

    @Test
    public void aPickedLanguageIsKeptAndTheHomeScreenRestartsInIt() throws Exception {
        layOut(openSettings()).findViewHolderForAdapterPosition(1).itemView.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        LanguageFragment language = (LanguageFragment) activity.getSupportFragmentManager().findFragmentById(R.id.setting_container);
        // indexOf returns -1 if "Français" is not in the list, and the view-holder lookup below
        // then returns null and the test throws.
        int french = zaltavik.ui.LanguageHelper.languages.indexOf("Français");
        RecyclerView languages = layOut(language.binding.rvContent);
        // Scrolling and then laying out again binds the French row even when it lies beyond the
        // first screenful.
        languages.scrollToPosition(french);
        layOut(languages).findViewHolderForAdapterPosition(french).itemView.performClick();
        // The choice takes effect only on OK: the activity finishes and restarts itself.
        language.binding.btnOk.performClick();

        assertTrue(activity.isFinishing());
        Intent restart = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The restart intent carries CHANGE_LANGUAGE set to true.
        assertTrue(restart.getBooleanExtra("CHANGE_LANGUAGE", false));
        // The saved language is compared as an index into LanguageHelper.languages.
        assertEquals(french, zaltavik.ui.LanguageHelper.getSavedLanguage());
    }

    @Test
    public void thePolicyScreenShowsThePolicyTheAppShips() throws Exception {
        velrotix.whatsappstickers.personalstickersforwhatsapp.setting.PolicyActivity policy =
                Robolectric.buildActivity(velrotix.whatsappstickers.personalstickersforwhatsapp.setting.PolicyActivity.class).setup().get();
        // Reads the last URL handed to the policy screen's WebView.
        String url = Shadows.shadowOf(policy.binding.adConsentWebview).getLastLoadedUrl();

        assertEquals("file:///android_asset/policy.html", url);
        try (java.io.InputStream page = policy.getAssets().open("policy.html")) {
            // Checks that the bundled asset opens and holds at least one "<", not its exact
            // content.
            assertTrue(new String(page.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("<"));
        }
    }
}
