/*
 * Walks a 360 by 740 dp screen by touch from the home screen through settings, backup, the add
 * button, an on-disk pack, the sticker tab and the pro screen. Every tap first checks the whole
 * window with shows, then hit-tests the target's centre, asserts that the touch reaches the target
 * or a view nested with it, dispatches a DOWN and an UP at that point to the root view and idles
 * the main looper for one second. Robolectric does not start screens a tap opens; opened takes the
 * queued intent and builds that activity, so it must follow the tap that opened it. Dialogs are
 * taken as the latest one shown.
 */
package start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import testutil.Device;
import testutil.Packs;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.MainActivity;

/**
 * The screens a user meets on a phone of 360 by 740 dp, walked by touch from the first screen past
 * the launcher's signature check (MainActivity, which PermissionActivity opens): every control or
 * text shown has a size and lies on the screen, and each touch reaches the control it is aimed at.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp", shadows = jniutils.ShadowTokenUtils.class, instrumentedPackages = "a.bd.jniutils")
public class PhoneWalkTest {
    @Test
    public void eachScreenWithinThreeTouchesShowsItsControlsAndTakesTheirTouches() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Device.createProviders(context);
        Device.online(context);
        toast.ToastUtils.init(context);
        // Written and loaded before the home screen starts, so the home list shows the pack under
        // the name "Dogs".
        Packs.onDisk(context, "dogs000001", "Dogs", 3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // A new user meets the launch guide first; its last Next closes it.
        Activity guide = opened(main);
        // Three Next taps take the guide past its last page.
        for (int page = 0; page < 3; page++) tap(guide, R.id.iv_next);
        assertTrue(guide.isFinishing());
        // Then the AI sticker offer covers the home screen until it is closed.
        tap(main, R.id.ivBack);

        tap(main, main.binding.ivSetting);
        // Found by the visible text equal to the string resource, not by id.
        tap(main, text(main, R.string.backup));
        Activity backup = opened(main);
        // Signing in waits on Google's sign-in, which has no service here: its wait shows, then closes.
        tap(backup, R.id.cl_login);
        // The waiting dialog's controls are checked before it is dismissed.
        shows(dialog().getWindow().getDecorView());
        dialog().dismiss();
        tap(backup, R.id.iv_guide);
        tap(dialog(), R.id.tv_got_it);
        // Screens built by opened are not linked to main, so each is finished directly rather than
        // by back.
        backup.finish();
        main.onBackPressed();
        idle();

        tap(main, main.binding.btnAdd);
        tap(dialog(), R.id.iv_close);

        tap(main, text(main, "Dogs"));
        Activity manage = opened(main);
        RecyclerView stickers = manage.findViewById(R.id.rcv_sticker);
        // The last bound sticker cell of the pack's grid is tapped.
        tap(manage, stickers.getChildAt(stickers.getChildCount() - 1).findViewById(R.id.iv_sticker_image));
        dialog().dismiss();
        manage.finish();

        tap(main, main.binding.btnSticker);
        // btn_retry lies inside the sticker tab fragment, which sits in main's window.
        tap(main, R.id.btn_retry);
        tap(main, main.binding.btnPro);
        Activity pro = opened(main);
        tap(pro, R.id.tvTerm);
        // The screen the terms link opens is only checked for layout, not tapped.
        shows(opened(pro).getWindow().getDecorView());
    }

    static void idle() {
        // Runs tasks due within one second of looper time; tasks posted further out stay queued.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** The screen the last touch on this one opened, started as the system starts it. */
    static Activity opened(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen opened", intent);
        Activity opened;
        try {
            // Built with the started intent itself, so its extras reach the new activity; setup
            // runs it through resume.
            opened = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        idle();
        return opened;
    }

    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that was shown and has since closed also fails here.
        assertTrue("no dialog shown", dialog != null && dialog.isShowing());
        return dialog;
    }

    static View text(Activity screen, int text) {
        return text(screen, screen.getString(text));
    }

    static View text(Activity screen, String text) {
        View found = find(screen.getWindow().getDecorView(), text);
        assertNotNull(text + " not shown", found);
        return found;
    }

    /**
     * Invisible and gone subtrees are skipped; children are searched last to first, so a later
     * sibling's matching text wins.
     */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void tap(Activity screen, int id) {
        tap(screen, screen.findViewById(id));
    }

    static void tap(Dialog dialog, int id) {
        tap(dialog.getWindow().getDecorView(), dialog.findViewById(id));
    }

    static void tap(Activity screen, View target) {
        tap(screen.getWindow().getDecorView(), target);
    }

    /** Checks the screen, then touches the middle of the target as a finger does. */
    static void tap(View root, View target) {
        shows(root);
        assertNotNull(target);
        int[] at = new int[2];
        target.getLocationInWindow(at);
        // The centre in window coordinates; a target at 20,100 sized 40 by 30 is touched at
        // 40,115.
        int x = at[0] + target.getWidth() / 2, y = at[1] + target.getHeight() / 2;
        View reached = reached(root, x, y);
        // The reached view may be a clickable child of the target or a clickable parent that takes
        // its touches; a view of another branch on top fails.
        assertTrue(name(target) + " is not reached by a touch", reached != null && (inside(reached, target) || inside(target, reached)));
        long now = SystemClock.uptimeMillis();
        // Both events share the down time; the UP's event time is 50 ms later.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The view a touch at x, y goes to: the topmost clickable one under it. */
    static View reached(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Right and bottom edges are exclusive: with left 20 and width 40, x 60 is already
        // outside.
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return null;
        if (view instanceof ViewGroup) {
            // Later children are tried first because they draw over earlier ones; elevation and Z
            // order are not considered.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View reached = reached(((ViewGroup) view).getChildAt(i), x, y);
                if (reached != null) return reached;
            }
        }
        // A view with no clickable child at the point counts only if it is clickable itself;
        // otherwise the parent goes on to earlier siblings.
        return view.isClickable() ? view : null;
    }

    static boolean inside(View view, View outer) {
        // Starts from the view itself, so a view counts as inside itself; the walk ends at the
        // first parent that is not a View.
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v == outer) return true;
        }
        return false;
    }

    /** Each control and text shown has a size and lies on the screen (in a list, within it). */
    static void shows(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Only clickable views and non-empty texts are checked, so empty layout containers may
        // have no size.
        if (view.isClickable() || (view instanceof TextView && ((TextView) view).length() > 0)) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            assertTrue(name(view) + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            // Views inside a scrolling container may sit partly off screen, so for them only the
            // size is checked.
            if (!scrolls(view)) {
                // The pixel bounds 360 and 740 are the qualifier's dp size, read here as pixels.
                assertTrue(name(view) + " is off the screen", at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= 360 && at[1] + view.getHeight() <= 740);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shows(((ViewGroup) view).getChildAt(i));
        }
    }

    static String name(View view) {
        // Views without an id are named by toString.
        return view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
    }

    static boolean scrolls(View view) {
        // Starts at the parent, so a scrolling container is itself still held to the screen
        // bounds.
        for (Object v = view.getParent(); v instanceof View; v = ((View) v).getParent()) {
            if (v instanceof RecyclerView || v instanceof ScrollView || v instanceof NestedScrollView) return true;
        }
        return false;
    }
}
