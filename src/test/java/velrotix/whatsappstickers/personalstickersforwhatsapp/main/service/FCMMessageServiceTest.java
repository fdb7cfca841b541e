/*
 * Runs FCMMessageService against a local HTTP server. The test zips a folder named after the task
 * id and serves it at /pack.zip. It sets the task both in GlobalState.currentTask and in the saved
 * preference, then delivers a new token and a message carrying the same task_id. The download and
 * unpacking finish off the test thread, so the test polls, idling the main looper, until a
 * notification is posted. It then checks the stored token, the unpacked sticker, the
 * notification's channel and the pack its tap opens.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.main.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import a.bd.jniutils.TokenUtils;
import app.bean.AiTaskBean;
import app.bean.GlobalState;
import app.settings.AppPrefs;
import testutil.Device;
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity;
import zaltavik.ui.StickerPackUtil;

/**
 * A push for the AI task in progress: its pack is fetched and unpacked, and a notification opens
 * the pack screen on it. The server requests carry a token from the app's native library, which the
 * device has and Robolectric doesn't: the shadow below plays its part.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FCMMessageServiceTest.NativeTokens.class)
public class FCMMessageServiceTest {
    /**
     * Only paramsToken is replaced: it returns the params prefixed with token-, so every request
     * gets a plain string without loading the native library.
     */
    @Implements(TokenUtils.class)
    public static class NativeTokens {
        @Implementation
        protected String paramsToken(String params) {
            return "token-" + params;
        }
    }

    @Test
    public void theTasksMessageFetchesItsPackAndNotifies() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Device.createProviders(context);
        // The task's pack, in the app's archive format: a folder named by the task id.
        File folder = new File(Files.createTempDirectory("task").toFile(), "ai9ce0be36");
        folder.mkdirs();
        testutil.Packs.image(new File(folder, "main.png"), android.graphics.Bitmap.CompressFormat.PNG);
        for (int i = 1; i <= 3; i++) testutil.Packs.image(new File(folder, "AI_" + i + ".webp"), android.graphics.Bitmap.CompressFormat.WEBP);
        File packZip = new File(folder.getParentFile(), "pack.zip");
        // ZipUtils.zip packs the task-id folder, and the check below looks for
        // ai9ce0be36/AI_1.webp inside the sticker directory after unpacking.
        zaltavik.ui.ZipUtils.zip(folder.getPath(), packZip.getPath());
        byte[] zip = Files.readAllBytes(packZip.toPath());
        // Port 0 lets the system choose a free port, which is read back to build the task's URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pack.zip", exchange -> {
            // The length is sent in the headers before the body, and closing the body stream ends
            // the exchange.
            exchange.sendResponseHeaders(200, zip.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(zip);
            }
        });
        server.start();
        // The in-memory task and the saved task id carry the same id as the message.
        GlobalState.currentTask = new AiTaskBean("http://127.0.0.1:" + server.getAddress().getPort() + "/pack.zip", "ai9ce0be36");
        AppPrefs.getPrefs(context).edit().putString("zaltaVikPackTaskId", "ai9ce0be36").commit();
        FCMMessageService service = Robolectric.buildService(FCMMessageService.class).create().get();

        // The token is expected back under the FCMToken preference after the wait.
        service.onNewToken("token-1");
        service.onMessageReceived(new RemoteMessage.Builder("sender").addData("task_id", "ai9ce0be36").build());
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // This waits up to 100 rounds of 50 ms, about five seconds. Each sleep gives the
        // background work time, and each idle runs what it posted to the main thread. The loop
        // stops at the first notification.
        for (int i = 0; i < 100 && Shadows.shadowOf(notifications).size() == 0; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // The server stops without delay once the wait ends, whether or not a notification
        // arrived.
        server.stop(0);

        assertEquals("token-1", AppPrefs.getPrefs(context).getString("FCMToken", null));
        assertTrue(new File(StickerPackUtil.getStickerDirectory(context), "ai9ce0be36/AI_1.webp").exists());
        Notification shown = Shadows.shadowOf(notifications).getNotification(1234);
        assertEquals("ai_sticker_id", shown.getChannelId());
        // Tapped, even after another pack was opened last, it opens the task's pack.
        StickerManageActivity.stickerPack = testutil.Packs.onDisk(context, "1700000000", "Owls", 3);
        // getSavedIntent returns the intent inside the PendingIntent without sending it.
        Intent tapped = Shadows.shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(StickerManageActivity.class.getName(), tapped.getComponent().getClassName());
        Robolectric.buildActivity(StickerManageActivity.class, tapped).setup();
        assertEquals("ai9ce0be36", StickerManageActivity.stickerPack.identifier);
        assertEquals(3, StickerManageActivity.stickerPack.stickers.size());
    }
}
