/*
 * Keeps AdGlobals.currentActivity pointing at the activity most recently created, started or
 * resumed, for the ad code to read. The destroy, pause, save-state and stop callbacks only check
 * their arguments and leave the field unchanged.
 */
package ads.banner;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 页面生命周期追踪器：在创建、启动和恢复时记录当前 Activity
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Takes effect only once registered on the Application. Each of the three updating callbacks
     * overwrites the same field, so the latest such event wins: A resumed and then B created
     * leaves B.
     */
    @Override public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AdGlobals.currentActivity = activity;
    }

    @Override public final void onActivityDestroyed(Activity activity) { Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override public final void onActivityPaused(Activity activity) { Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AdGlobals.currentActivity = activity;
    }

    @Override public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AdGlobals.currentActivity = activity;
    }

    @Override public final void onActivityStopped(Activity activity) { Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
