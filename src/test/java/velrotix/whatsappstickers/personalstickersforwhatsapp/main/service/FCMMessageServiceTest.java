package velrotix.whatsappstickers.personalstickersforwhatsapp.main.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import a.bd.jniutils.TokenUtils;
import app.bean.AiTaskBean;
import app.bean.GlobalState;
import app.settings.AppPrefs;
import testutil.Device;
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity;
import zaltavik.ui.StickerPackUtil;

/**
 * A push for the AI task in progress: its pack is fetched and unpacked, and a notification opens
 * the pack screen. The server requests carry a token from the app's native library, which the
 * device has and Robolectric doesn't: the shadow below plays its part.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FCMMessageServiceTest.NativeTokens.class)
public class FCMMessageServiceTest {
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
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("ai_pack/1.webp"));
            out.write(new byte[] {1, 2, 3});
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pack.zip", exchange -> {
            exchange.sendResponseHeaders(200, zip.size());
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(zip.toByteArray());
            }
        });
        server.start();
        GlobalState.currentTask = new AiTaskBean("http://127.0.0.1:" + server.getAddress().getPort() + "/pack.zip", "task-7");
        AppPrefs.getPrefs(context).edit().putString("zaltaVikPackTaskId", "task-7").commit();
        FCMMessageService service = Robolectric.buildService(FCMMessageService.class).create().get();

        service.onNewToken("token-1");
        service.onMessageReceived(new RemoteMessage.Builder("sender").addData("task_id", "task-7").build());
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 100 && Shadows.shadowOf(notifications).size() == 0; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        server.stop(0);

        assertEquals("token-1", AppPrefs.getPrefs(context).getString("FCMToken", null));
        assertTrue(new File(StickerPackUtil.getStickerDirectory(context), "ai_pack/1.webp").exists());
        Notification shown = Shadows.shadowOf(notifications).getNotification(1234);
        assertEquals("ai_sticker_id", shown.getChannelId());
        assertEquals(StickerManageActivity.class.getName(), Shadows.shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
