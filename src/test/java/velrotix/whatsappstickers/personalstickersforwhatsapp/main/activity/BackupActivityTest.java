/*
 * Tests the backup screen's Google sign-in, backup to Drive and restore from it, against a local
 * DriveServer whose root URL is passed in through the drive.root_url property. signIn taps the
 * login row, waits for the sign-in request, and answers it with the given result code; it adds an
 * account only when the code is RESULT_OK. Play services tokens come from the PlayServicesTokens
 * shadow, so no real token request is made. The device starts each test offline, and each test
 * calls Device.online before it signs in.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import drive.DriveServer;
import testutil.Device;
import testutil.Packs;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import zaltavik.ui.FileUtils;
import zaltavik.ui.StickerPackUtil;

/**
 * Backup to Drive and restore from it, from the settings' backup screen. The device's Google
 * sign-in screen and its Play services token are the system's part: the test answers the sign-in
 * screen, and the shadow below gives the token; Drive is the local replacement (stubs/).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BackupActivityTest.PlayServicesTokens.class)
public class BackupActivityTest {
    /**
     * Both getToken overloads are replaced, each building its token from the account name, so
     * whichever overload the sign-in flow calls gets a token.
     */
    @Implements(GoogleAuthUtil.class)
    public static class PlayServicesTokens {
        @Implementation
        protected static String getToken(Context context, Account account, String scope) {
            return "token-" + account.name;
        }

        @Implementation
        protected static String getToken(Context context, String accountName, String scope) {
            return "token-" + accountName;
        }
    }

    private Context context;
    private DriveServer drive;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        Device.createProviders(context);
        toast.ToastUtils.init(context);
        // Each test gets a fresh temporary folder for Drive, so backups from one test cannot be
        // seen by another.
        drive = new DriveServer(Files.createTempDirectory("drive").toFile());
        System.setProperty("drive.root_url", drive.rootUrl());
    }

    /** Taps the login row; the credential manager finds no provider, and the sign-in screen is answered. */
    private BackupActivity signIn(int resultCode) throws InterruptedException {
        BackupActivity activity = Robolectric.buildActivity(BackupActivity.class).setup().get();
        activity.vb.clLogin.performClick();
        Device.runFor(3);
        // The sign-in screen was started for a result; the same intent is passed back to
        // receiveResult so the result reaches the request that is waiting for it.
        Intent signInScreen = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent answer = new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.fromAccount(new Account("owl@example.com", "com.google")))
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        // A cancelled sign-in gets no data, the same as when the user backs out of the system
        // screen.
        Shadows.shadowOf(activity).receiveResult(signInScreen, resultCode, resultCode == Activity.RESULT_OK ? answer : null);
        Device.runFor(2);
        return activity;
    }

    @Test
    public void signInShowsTheEmptyDriveAndSignOutForgetsTheAccount() throws Exception {
        Device.online(context);
        BackupActivity activity = signIn(Activity.RESULT_OK);
        assertEquals(View.VISIBLE, activity.vb.clLoginData.getVisibility());
        assertEquals(context.getString(R.string.backup_empty_text), activity.vb.tvResultDesc.getText().toString());
        // With no packs to back up, the error sheet says so.
        activity.vb.btnBackUp.performClick();
        Device.runFor(2);
        // With no packs on disk, backing up opens the error sheet instead of uploading; popping
        // the back stack then closes it before the account dialog is opened.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.error_bottom_layout) instanceof app.cutout.ErrorBottomSheet);
        activity.getSupportFragmentManager().popBackStackImmediate();

        activity.vb.lltData.performClick();
        Dialog account = ShadowDialog.getLatestDialog();
        // Logging out from the account dialog shows the login row again and clears the saved
        // GoogleEmail.
        account.findViewById(R.id.btn_log_out).performClick();
        assertEquals(View.VISIBLE, activity.vb.clLogin.getVisibility());
        assertEquals("", app.settings.AppPrefs.getPrefs(context).getString("GoogleEmail", ""));
    }

    @Test
    public void backedUpPacksComeBackOnRestore() throws Exception {
        Device.online(context);
        Packs.onDisk(context, "owls000001", "Owls", 3);
        BackupActivity activity = signIn(Activity.RESULT_OK);
        activity.vb.btnBackUp.performClick();
        Device.runFor(6);
        assertEquals(context.getString(R.string.backup_done_title), activity.vb.tvResultTitle.getText().toString());

        File pack = new File(StickerPackUtil.getStickerDirectory(context), "owls000001");
        // The pack folder is deleted after the backup, so anything found in it later must have
        // come from the restore.
        FileUtils.deleteRecursively(pack.getPath());
        assertFalse(pack.exists());
        activity.vb.btnRestore.performClick();
        Device.runFor(6);
        assertEquals(context.getString(R.string.backup_restore_done_title), activity.vb.tvResultTitle.getText().toString());
        // The restored folder holds four entries, for a pack that was written with three stickers.
        assertEquals(4, pack.list().length);
    }

    @Test
    public void offlineAndCancelledSignInTakeTheirOwnPaths() throws Exception {
        // This screen is built before Device.online is called, so tapping backup takes the
        // no-network path.
        BackupActivity offline = Robolectric.buildActivity(BackupActivity.class).setup().get();
        offline.vb.btnBackUp.performClick();
        // The toast is posted to the main looper, so the looper is idled before the toast's text
        // is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());

        Device.online(context);
        BackupActivity cancelled = signIn(Activity.RESULT_CANCELED);
        assertEquals(context.getString(R.string.google_sign_in_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, cancelled.vb.clLogin.getVisibility());
        // After a cancelled sign-in the login row is visible again and backup stays enabled, so
        // the user can retry.
        assertTrue(cancelled.vb.btnBackUp.isEnabled());
    }
}
