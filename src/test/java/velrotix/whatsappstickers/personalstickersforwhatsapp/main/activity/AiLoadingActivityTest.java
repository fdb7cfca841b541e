/*
 * Runs the AI photo-loading screen against a local AiServer that is started once for the whole
 * class and shared by every test. Each test builds the screen through open, which writes either a
 * decodable JPEG or plain text to a temporary file and passes it with a style, landmarks and a
 * gender. The test then pumps Device.runFor in bounded loops until the expected outcome shows: a
 * started pack screen, a current task, a revoke on the server, or the error sheet. The server and
 * GlobalState.currentTask are static, so a later test can see state that an earlier one left
 * behind.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.stream.Collectors;

import android.view.View;

import ads.admob.AdSource;
import ads.banner.AdMode;
import ads.banner.RewardAdLoadCallback;
import ads.banner.RewardAdManager;
import app.ai.loading.AdRewardListener;
import app.cutout.ErrorBottomSheet;
import app.settings.AppPrefs;
import app.ui.base.StickerPackManager;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentErrorBottomBinding;
import zaltavik.ui.FragmentNavigator;
import ai.AiServer;
import app.bean.GlobalState;
import jniutils.ShadowTokenUtils;
import testutil.Device;
import testutil.Packs;
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity;

/**
 * Registers ShadowTokenUtils and adds a.bd.jniutils to the packages Robolectric instruments;
 * native graphics makes bitmaps really encode and decode, which the 512-pixel width check relies
 * on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTokenUtils.class, instrumentedPackages = "a.bd.jniutils")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiLoadingActivityTest {
    /**
     * Set in startServer and stopped in stopServer; the backRevokes test reads its revoked set
     * directly.
     */
    static AiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server listens on the port taken from the ai.base_url property, so the app's
        // requests to that base URL reach it; the URL needs an explicit port, because getPort
        // gives -1 without one.
        server = new AiServer(URI.create(System.getProperty("ai.base_url")).getPort());
        // The key is published before any test builds an activity, so every screen opened by open
        // sees it.
        System.setProperty("ai.public_key", server.publicKey());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Returns the screen after setup has taken it through create, start and resume, so its work
     * has already begun when the caller starts polling.
     */
    static AiLoadingActivity open(boolean photo) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Device.createProviders(context);
        // The device is put online before setup, because the upload starts as part of the screen's
        // setup.
        Device.online(context);
        File file = new File(Files.createTempDirectory("photos").toFile(), "me.jpg");
        // With photo true the file is a real JPEG; with photo false it holds text that does not
        // decode as an image, which is the path that ends in the error sheet.
        if (photo) {
            Packs.image(file, Bitmap.CompressFormat.JPEG);
        } else {
            Files.write(file.toPath(), "not a photo".getBytes());
        }
        Intent intent = new Intent(context, AiLoadingActivity.class).putExtra("path", file.getPath()).putExtra("styleId", "cartoon")
                .putExtra("landmarks", new int[]{10, 20, 30, 40}).putExtra("gender", 1);
        return Robolectric.buildActivity(AiLoadingActivity.class, intent).setup().get();
    }

    @Test
    public void thePhotoIsUploadedTheTaskAwaitedAndItsPackOpens() throws Exception {
        // A pack named Frogs already exists, so the generated pack is not alone; the checks below
        // show it gets the default name while Frogs keeps its own.
        Packs.onDisk(RuntimeEnvironment.getApplication(), "1700000000", "Frogs", 3);
        AiLoadingActivity activity = open(true);
        Intent opened = null;
        // Polls for at most 30 steps; if nothing was started, opened stays null and the next
        // assertion fails with a NullPointerException rather than a plain assertion message.
        for (int i = 0; i < 30 && opened == null; i++) {
            Device.runFor(1);
            opened = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(StickerManageActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(StickerManageActivity.stickerPack.identifier.startsWith("ai"));
        assertEquals(3, StickerManageActivity.stickerPack.stickers.size());
        // Each sticker on disk is a picture that decodes (the archive's files come out whole).
        for (app.model.Sticker sticker : StickerManageActivity.stickerPack.stickers) {
            // Each sticker path is resolved through the activity, and each file must decode at
            // full width, which shows that the downloaded files were written whole.
            assertEquals(512, android.graphics.BitmapFactory.decodeFile(sticker.resolveName(activity)).getWidth());
        }
        assertTrue(activity.isFinishing());
        // It opens under the default name with its style, and saving it keeps the other pack's name.
        assertEquals("My stickers 2", StickerManageActivity.stickerPack.packName);
        assertEquals("cartoon", StickerManageActivity.stickerPack.subtitle);
        // Stores the new pack's name, persists it, and reloads the list; the two anyMatch checks
        // then confirm that the round trip kept both the old pack's name and the new pack's
        // subtitle.
        StickerPackManager.getInstance(activity).putPackName(StickerManageActivity.stickerPack.identifier, StickerManageActivity.stickerPack.packName);
        StickerPackManager.getInstance(activity).persist(activity);
        StickerPackManager.load(activity);
        assertTrue(StickerPackManager.stickerPacks.stream().anyMatch(pack -> "Frogs".equals(pack.packName)));
        assertTrue(StickerPackManager.stickerPacks.stream().anyMatch(pack -> "cartoon".equals(pack.subtitle)));
    }

    @Test
    public void backRevokesTheTaskOnTheService() throws Exception {
        AiLoadingActivity activity = open(true);
        // Waits until the upload has created a task, so a task id exists for back to revoke.
        for (int i = 0; i < 30 && GlobalState.currentTask == null; i++) Device.runFor(1);
        String taskId = GlobalState.currentTask.taskId;
        activity.getOnBackPressedDispatcher().onBackPressed();
        // The revoke is sent asynchronously, so the loop runs until the server records this task
        // id, for at most 10 steps.
        for (int i = 0; i < 10 && !server.revoked.contains(taskId); i++) Device.runFor(1);
        assertTrue(server.revoked.contains(taskId));
        assertTrue(activity.isFinishing());
        assertEquals(null, GlobalState.currentTask);
    }

    @Test
    public void theRewardedAdIsAskedForAndItsCloseLeavesUnlessTheRewardWasEarned() throws Exception {
        Device.freeStorage();
        // The ad config's order for the rewarded ad: AdMob's "r" source, then its "h" one.
        AppPrefs.getPrefs(RuntimeEnvironment.getApplication()).edit().putString("my_ad_config", "{\"R_V_Video\": \"[\\\"a-v-r\\\", \\\"a-v-h\\\"]\"}").commit();
        AiLoadingActivity leaving = open(true);
        AppPrefs.getPrefs(RuntimeEnvironment.getApplication()).edit().remove("my_ad_config").commit();
        // The ad stand-in fills no source, in the config's order; the failure frees the slot.
        assertTrue(RewardAdManager.listener instanceof AdRewardListener);
        // Both configured sources are tried in the configured order, and each one logs a no-fill
        // line.
        assertEquals(Arrays.asList("no fill: " + AdSource.ADMOB + " r", "no fill: " + AdSource.ADMOB + " h"),
                ShadowLog.getLogsForTag("VideoAd").stream().map(log -> log.msg).collect(Collectors.toList()));
        // After both sources fail, the Reward entry is gone from loadStates, which leaves the slot
        // free for a new request.
        assertFalse(RewardAdManager.loadStates.containsKey(AdMode.Reward));
        // The ad SDK's calls on the request's listener when an ad shows: closed without the reward.
        new RewardAdLoadCallback(AdMode.Reward, new RewardAdManager.AdLoadState()).release(leaving);
        // Releasing a callback on which dispose was never called closes the screen.
        assertTrue(leaving.isFinishing());

        AiLoadingActivity staying = open(true);
        RewardAdLoadCallback shown = new RewardAdLoadCallback(AdMode.Reward, new RewardAdManager.AdLoadState());
        // Calling dispose before release is the sequence after which the screen stays open.
        shown.dispose();
        shown.release(staying);
        assertFalse(staying.isFinishing());

        // Closed while its loader is still set, the spent ad makes way for the next load.
        RewardAdManager.AdLoadState spent = new RewardAdManager.AdLoadState();
        // A state that still holds a loader is registered under Reward, and the logs are cleared,
        // so any VideoAd line seen after the idle must come from this release starting a new load.
        spent.loader = new video.VideoAdController();
        RewardAdManager.loadStates.put(AdMode.Reward, spent);
        ShadowLog.clear();
        new RewardAdLoadCallback(AdMode.Reward, spent).release(staying);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(ShadowLog.getLogsForTag("VideoAd").isEmpty());
    }

    @Test
    public void aFileThatIsNoPhotoEndsInTheErrorSheetWhoseCancelLeaves() throws Exception {
        AiLoadingActivity activity = open(false);
        ErrorBottomSheet sheet = null;
        // Polls for the error sheet through the navigator for at most 30 steps.
        for (int i = 0; i < 30 && sheet == null; i++) {
            Device.runFor(1);
            sheet = (ErrorBottomSheet) FragmentNavigator.findFragment(activity, ErrorBottomSheet.class);
        }
        assertEquals(View.VISIBLE, sheet.getView().getVisibility());
        // The message's two lines: what went wrong above, what to do below.
        FragmentErrorBottomBinding texts = (FragmentErrorBottomBinding) sheet.binding;
        // The resource string must hold exactly two lines: the first is shown as the error and the
        // second as the tip.
        String[] message = activity.getString(velrotix.whatsappstickers.personalstickersforwhatsapp.R.string.data_msg).split("\n");
        assertEquals(2, message.length);
        assertEquals(message[0], texts.tvErrorMessage.getText().toString());
        assertEquals(message[1], texts.tvMessageTip.getText().toString());
        ((FragmentErrorBottomBinding) sheet.binding).btnCancel.performClick();
        assertTrue(activity.isFinishing());
    }
}
