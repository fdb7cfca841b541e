/*
 * Static holders for the application Context and the current Activity, shared across the ad code;
 * both start null.
 */
package ads.banner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

/**
 * 广告框架全局资源
 * 保存全局 Context 与当前 Activity
 */
@SuppressLint("StaticFieldLeak")
public final class AdGlobals {
    public static Activity currentActivity;
    public static Context appContext;
}
