/*
 * Hosts a screen whose content and lifecycle handling come from an ActivityController, handed over
 * through the static pendingController slot before launch. onCreate claims that controller, builds
 * a FrameLayout for it to fill and shows it. Window attach, pause, resume, stop and destroy are
 * then forwarded to it after the platform's own handling, while a back press asks the controller
 * first. Without a controller or a launch intent the activity finishes at once, and later
 * callbacks skip forwarding because the field stays null.
 */
package com.my.target.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

public class MyTargetActivity extends Activity {

    /**
     * Callbacks the hosting activity makes into the object that owns its content; create runs once
     * from onCreate, before the content view is set.
     */
    public interface ActivityController {

        /**
         * Returning false swallows the back press; returning true lets the activity handle it as
         * usual.
         */
        boolean canGoBack();

        void attach(MyTargetActivity activity);

        void create(MyTargetActivity activity, Intent intent, FrameLayout parentLayout);

        void destroy();

        void pause();

        void resume();

        void stop();
    }

    // Handed over by the caller before the activity starts; taken and cleared in onCreate.
    public static ActivityController pendingController;

    /**
     * Stays null when onCreate found no pending controller, which is why every forwarding callback
     * checks it first.
     */
    public ActivityController controller;
    /**
     * The container given to the controller in create and then used as the whole content view.
     */
    public FrameLayout contentLayout;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        final ActivityController controller = this.controller;
        if (controller != null) {
            controller.attach(this);
        }
    }

    @Override
    public final void onBackPressed() {
        final ActivityController controller = this.controller;
        // With no controller the default back handling runs; otherwise the controller can veto it.
        if (controller == null || controller.canGoBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        // Clearing the static slot right after taking it keeps a later instance of this activity
        // from picking up the same controller.
        controller = pendingController;
        pendingController = null;
        if (controller == null || intent == null) {
            finish();
        } else {
            // The layout exists before create so the controller can add views to it, and
            // setContentView comes after so the filled layout is what appears.
            contentLayout = new FrameLayout(this);
            controller.create(this, intent, contentLayout);
            setContentView(contentLayout);
        }
    }

    @Override
    public final void onDestroy() {
        // This also runs after the finish() in onCreate, when controller is still null, so the
        // guard is needed.
        super.onDestroy();
        final ActivityController controller = this.controller;
        if (controller != null) {
            controller.destroy();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        final ActivityController controller = this.controller;
        if (controller != null) {
            controller.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        final ActivityController controller = this.controller;
        if (controller != null) {
            controller.resume();
        }
    }

    @SuppressWarnings("EmptyMethod")
    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        final ActivityController controller = this.controller;
        if (controller != null) {
            controller.stop();
        }
    }
}
