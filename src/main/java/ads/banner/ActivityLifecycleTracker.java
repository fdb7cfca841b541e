package ads.banner;

import La.k_2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 页面生命周期追踪器：在创建、启动和恢复时记录当前 Activity
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Created, started and resumed all overwrite currentActivity, so it holds the last activity to
     * reach any of them. Pause, stop and destroy leave it unchanged, so it keeps its last value
     * until another activity arrives.
     */
    @Override public final void onActivityCreated(Activity activity, Bundle bundle) {
        k_2.f(activity, "activity");
        AdGlobals.currentActivity = activity;
    }

    @Override public final void onActivityDestroyed(Activity activity) { k_2.f(activity, "activity");
    }

    @Override public final void onActivityPaused(Activity activity) { k_2.f(activity, "activity");
    }

    @Override public final void onActivityResumed(Activity activity) {
        k_2.f(activity, "activity");
        AdGlobals.currentActivity = activity;
    }

    @Override public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        k_2.f(activity, "activity");
        k_2.f(bundle, "outState");
    }

    @Override public final void onActivityStarted(Activity activity) {
        k_2.f(activity, "activity");
        AdGlobals.currentActivity = activity;
    }

    @Override public final void onActivityStopped(Activity activity) { k_2.f(activity, "activity");
    }
}
