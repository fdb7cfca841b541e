/*
 * Keeps one lazily built instance. Its receiver, on each connectivity broadcast, asks
 * ConnectivityManager for the active network and calls the callback held in callbackHolder only
 * when that network is connected. The callback can be set or cleared at any time, and while it is
 * null broadcasts are ignored.
 */
package backup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Holds the connectivity receiver that StickerApplication registers and the screen to tell when
 * the network comes back.
 */
public final class BackupManager {
    private static BackupManager instance;
    public final CallbackHolder callbackHolder = new CallbackHolder();
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            // The callback is read once, so if it is cleared between the check and the call, the
            // call does not hit null.
            BackupCallback callback = callbackHolder.callback;
            if (info != null && info.isConnected() && callback != null) {
                callback.onBackupRestored();
            }
        }
    };

    /**
     * Synchronized so that two threads calling it first cannot build two instances.
     */
    public static synchronized BackupManager getInstance() {
        if (instance == null) {
            instance = new BackupManager();
        }
        return instance;
    }

    public static final class CallbackHolder {
        public BackupCallback callback;
    }
}
