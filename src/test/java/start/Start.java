/*
 * Starts one activity picked by system properties, as the launcher would, optionally behind local
 * servers for GIFs, the store and the AI service, and a folder served as the media store. It then
 * lets the screen load for two seconds, prints the visible view tree with ids, texts, window
 * positions and sizes, and draws the decor view into target/start.png. Each server starts only
 * when its property is set; the app reaches it through the matching base URL property.
 */
package start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: runs the manifest's launcher activity (or -Dstart.activity, with -Dstart.extras
 * "key=value,..." as string extras, "true"/"false" as booleans) the way the launcher does, prints
 * each visible view and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = jniutils.ShadowTokenUtils.class, instrumentedPackages = "a.bd.jniutils")
public class Start {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // An empty name falls back to the manifest's launch intent.
        String name = System.getProperty("start.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        } else {
            // A leading dot is relative to the package: ".main.X" becomes the package name
            // followed by ".main.X".
            intent = new Intent().setClassName(context, name.startsWith(".") ? context.getPackageName() + name : name);
        }
        // Pairs without "=" are skipped; the key ends at the first "=", so "a=b=c" gives key "a"
        // and value "b=c". Only the exact words true and false become booleans.
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            if (!pair.contains("=")) continue;
            String key = pair.substring(0, pair.indexOf('=')), value = pair.substring(pair.indexOf('=') + 1);
            if (value.equals("true") || value.equals("false")) intent.putExtra(key, Boolean.parseBoolean(value));
            else intent.putExtra(key, value);
        }
        // Providers are created before the activity, as at process start.
        testutil.Device.createProviders(context);
        testutil.Device.online(context);
        // -Dstart.gifs=FOLDER serves that folder's GIFs as the GIF search service.
        if (!System.getProperty("start.gifs", "").isEmpty()) {
            // The server's address is written to tenor.base_url for the app to read.
            System.setProperty("tenor.base_url", new tenor.TenorServer(new java.io.File(System.getProperty("start.gifs"))).baseUrl());
        }
        // -Dstart.store=FOLDER serves that folder as the cloud store (packs/, styles/, fonts/: see stubs/store).
        if (!System.getProperty("start.store", "").isEmpty()) {
            new store.StoreServer(new java.io.File(System.getProperty("start.store")), java.net.URI.create(System.getProperty("store.base_url")).getPort());
        }
        // -Dstart.ai=true serves the AI sticker service and its upload bucket (stubs/ai), whose key the key library's stand-in gives.
        if (Boolean.getBoolean("start.ai")) {
            // The AI server's public key is published as ai.public_key.
            System.setProperty("ai.public_key", new ai.AiServer(java.net.URI.create(System.getProperty("ai.base_url")).getPort()).publicKey());
        }
        // -Dstart.photos=FOLDER serves that folder's photos and videos as the device's media store.
        if (!System.getProperty("start.photos", "").isEmpty()) {
            testutil.Device.mediaStore(System.getProperty("start.photos"));
        }
        System.out.println("starting " + intent.getComponent().getClassName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Two seconds for what the screen loads in the background (lists, pictures).
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        // Marks an activity that called finish during setup or the wait.
        System.out.println("started " + type.getName() + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView();
        print(root, 0);
        // createBitmap rejects a zero width or height, so a screen with no size gets no image.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, whose target folder must already
            // exist.
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("wrote " + png.getAbsolutePath());
        }
    }

    private static void print(View view, int depth) {
        // Invisible and gone views are not printed, nor are their children.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                // Ids without a resource entry throw here, so the number is printed instead.
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException unnamed) {
                id = String.valueOf(view.getId());
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Two spaces per depth level, then class, id, quoted text and position with size, as in "
        // android.widget.TextView #title "Hi" [0,48 360x56]".
        System.out.println("  ".repeat(depth) + view.getClass().getName() + (id.isEmpty() ? "" : " #" + id) + text
                + " [" + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight() + "]");
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), depth + 1);
        }
    }
}
