package zaltavik.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import app.bean.GlobalState;
import app.settings.AppPrefs;

/**
 * The one AI sticker task in progress: its timing, the shared handler its countdown runs on and
 * the statuses ("update", "success") that screens observe while it runs.
 */
public final class ZaltaVikManager {
    public static final ZaltaVikManager instance = new ZaltaVikManager();
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final MutableLiveData<String> defaultStatus = new MutableLiveData<>();
    public static MutableLiveData<String> activeStatus = new MutableLiveData<>();
    /** How long a task is expected to take; the screen that starts a task sets it. */
    public static long durationMillis;
    public static long elapsedMillis;
    public static long countdownMillis;

    private ZaltaVikManager() {
    }

    /** Stops the countdown and forgets the task, here and in the stored settings. */
    public void cancelTask() {
        handler.removeCallbacksAndMessages(null);
        elapsedMillis = 0L;
        countdownMillis = 0L;
        GlobalState.currentTask = null;
        AppPrefs.clearZaltaVikPack();
    }
}
