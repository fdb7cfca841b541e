/*
 * Drives MainActivity under Robolectric. Each test creates the providers with
 * Device.createProviders, builds the activity with setup(), and idles the main looper so work
 * posted during startup has run before anything is checked. The tests cover the switch between the
 * home and sticker tabs, the home list of packs on disk and its row buttons, the consent form, and
 * the add button's media-permission flow. The permission tests share
 * answerTheAddButtonsMediaRequest, which replays the recorded request with one answer for every
 * permission. Pack hand-offs to other screens are checked through their static stickerPack fields,
 * read right after the click that starts them.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.fragment.HomeFragment;
import app.fragment.TabStickerFragment;
import testutil.Device;
import testutil.Packs;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity;

/**
 * RobolectricTestRunner supplies the Android framework on the JVM, so activities, views and the
 * main looper run without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsOnTheHomeTabAndTheStickerTabSwitches() throws Exception {
        // Called before setup(), which runs create, start and resume in one call, so the providers
        // already exist for anything the activity reaches while starting.
        Device.createProviders(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Work posted during startup, such as fragment commits, waits on the main looper's queue
        // until idle() runs it. Without this the HomeFragment lookup below could come back empty.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.binding.ivMainHome.isSelected());
        assertFalse(activity.binding.ivMainSticker.isSelected());
        // Fragments are found by a tag equal to their class name. isVisible needs the fragment to
        // be added, not hidden, and to have its view.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName()).isVisible());

        // performClick runs the listener at once, but any transaction it commits runs from the
        // looper, hence the idle that follows.
        activity.binding.btnSticker.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.binding.ivMainSticker.isSelected());
        assertFalse(activity.binding.ivMainHome.isSelected());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(TabStickerFragment.class.getName()));
        // The home fragment is still found by its tag, only no longer visible, so the tab switch
        // hides it rather than removing it.
        assertFalse(activity.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName()).isVisible());

        // A store pack imported on another screen brings the app back to the sticker tab (what
        // the screen runs for the import's event; the event's live data is shared by every home
        // screen the tests made, so the action runs here directly).
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Switching back to home first means the later check passes only if the action itself
        // selects the sticker tab. The second of looper time before it lets delayed work from the
        // earlier switch run out.
        activity.binding.btnHome.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(activity.binding.ivMainHome.isSelected());
        // MainInitActionSuspend is called from Java as a suspend lambda. runBlocking runs
        // invoke(scope, continuation) on this thread with the activity, a pack name and false, and
        // returns only once it completes.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new MainInitActionSuspend(activity, "pack.name", false).invoke(scope, continuation));
        // No idle is needed here: the tab selection has already changed when runBlocking returns.
        assertTrue(activity.binding.ivMainSticker.isSelected());
    }

    @Test
    public void theHomeTabListsThePacksOnTheDeviceAndOpensOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Device.createProviders(context);
        // Owls, with id 1700000000 and three stickers, is written before the activity starts, so
        // the home list finds it on its first load.
        Packs.onDisk(context, "1700000000", "Owls", 3);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        RecyclerView list = home.binding.rcvStickerList;
        // A RecyclerView creates no child views until it is measured and laid out. An exact 1080 x
        // 1920 size gives it room for the rows, and getChildAt(0) is then the first row shown.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The empty-state layout is GONE once at least one pack is listed.
        assertEquals(View.GONE, home.binding.layoutNoSticker.getVisibility());
        View row = list.getChildAt(0);
        assertEquals("Owls", ((TextView) row.findViewById(R.id.tvPackName)).getText().toString());

        // The row click records a StickerManageActivity intent without launching it. The pack
        // reaches that screen through its static stickerPack field.
        row.performClick();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(StickerManageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1700000000", StickerManageActivity.stickerPack.identifier);

        // A pack made on another screen shows as soon as that screen says so.
        Packs.onDisk(context, "1750000000", "Bats", 3);
        // The home screen answers the posted ValueHolder, which carries the new pack's id. The
        // list is then measured and laid out again so the rebound rows exist as children.
        org.greenrobot.eventbus.EventBus.getDefault().post(new app.sticker.manage.ValueHolder(1, "1750000000"));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The newly announced pack now sits at the top, above Owls.
        assertEquals("Bats", ((TextView) list.getChildAt(0).findViewById(R.id.tvPackName)).getText().toString());

        // A row's sort button brings its pack to the top; its delete button opens the delete screen.
        list.getChildAt(1).findViewById(R.id.btn_sort).performClick();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The sort button was on row 1, which held Owls, so Owls is back in row 0.
        assertEquals("Owls", ((TextView) list.getChildAt(0).findViewById(R.id.tvPackName)).getText().toString());
        // Row 0 is Owls, so the delete screen must receive that pack's id through its static
        // stickerPack field.
        list.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        assertEquals(velrotix.whatsappstickers.personalstickersforwhatsapp.manage.DeleteStickerActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1700000000", velrotix.whatsappstickers.personalstickersforwhatsapp.manage.DeleteStickerActivity.stickerPack.identifier);
    }

    @Test
    public void theConsentFormShowsOnResumeAndNotOnceAnswered() throws Exception {
        Device.createProviders(RuntimeEnvironment.getApplication());
        // The built activity is not kept: setup() reaching onResume is enough to bring up the
        // consent form.
        Robolectric.buildActivity(MainActivity.class).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog form = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());

        form.dismiss();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // After the dismissal and an idle, the manager's static instance is null.
        assertNull(consent.ConsentManager.instance);
        // A second MainActivity resumes. Since the latest dialog is still the same object, this
        // activity showed no new form.
        Robolectric.buildActivity(MainActivity.class).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertSame(form, org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    /** The home screen's add button, its album row, and the media request answered with [answer] for each permission. */
    private static MainActivity answerTheAddButtonsMediaRequest(int answer) throws Exception {
        Device.createProviders(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        activity.binding.btnAdd.performClick();
        // btnAdd opens a dialog, and its tvSelectAlbum entry is the one that asks for media
        // access.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvSelectAlbum).performClick();
        // Robolectric records the requestPermissions call instead of showing the system dialog.
        // Its request code and permission array are replayed below.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(activity).getLastRequestedPermission();
        // The loop has an empty body because each call pops one recorded intent. Once it ends the
        // queue is empty, so any intent the caller reads afterwards was started by the permission
        // answer.
        while (Shadows.shadowOf(activity).getNextStartedActivity() != null) {
            // The permission request itself, and the home screen's own first-run screens.
        }
        // The answers array is sized to the request, so every requested permission gets the same
        // code.
        int[] answers = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(answers, answer);
        // Calling the callback directly delivers the answer as the system would after the user
        // chose.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
        // Idling here means any dialog or launch the callback posted has happened before the
        // caller inspects the activity.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theAddButtonAsksForMediaAccessThenOpensTheGalleryToCreate() throws Exception {
        MainActivity activity = answerTheAddButtonsMediaRequest(android.content.pm.PackageManager.PERMISSION_GRANTED);

        Intent gallery = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.NewGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // The defaults false and -1 make a missing extra fail the check, so both extras must
        // really be set.
        assertTrue(gallery.getBooleanExtra("isCreate", false));
        assertEquals(0, gallery.getIntExtra("SELECT_STICKER_TYPE", -1));
    }

    @Test
    public void aRefusedMediaAccessShowsItsPromptWhoseAllowOpensTheAppSettings() throws Exception {
        MainActivity activity = answerTheAddButtonsMediaRequest(android.content.pm.PackageManager.PERMISSION_DENIED);

        // No gallery: the prompt stands over the home screen instead.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        // The denial prompt is found by id in the activity's own view hierarchy, not through
        // ShadowDialog.
        android.view.View allow = activity.findViewById(R.id.tvPositive);
        assertTrue(allow.isShown());
        // Allow starts the app-details settings screen and takes the prompt away, so tvPositive is
        // no longer found.
        allow.performClick();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Shadows.shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(activity.findViewById(R.id.tvPositive));
    }
}
