/*
 * Reacts only after other code registers it with ConnectivityManager. The actions then run on
 * whatever thread the system delivers network callbacks on, and either action may be null so that
 * its event is ignored.
 */
package zaltavik.ui;

import android.net.ConnectivityManager;
import android.net.Network;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * 通过ConnectivityManager.NetworkCallback监听网络状态的变化，并设置相应的回调函数，
 * 在onAvailable()和onLost()方法中回调onAvailableCallback和onLostCallback，并通过日志记录网络状态的变化。
 * 回调函数通过构造函数传入。
 */
public final class NetworkObserver extends ConnectivityManager.NetworkCallback {
    public final NetworkMonitor owner;
    public final Function0<Unit> onAvailableCallback;
    public final Function0<Unit> onLostCallback;

    public NetworkObserver(NetworkMonitor owner, Function0<Unit> onAvailableCallback, Function0<Unit> onLostCallback) {
        this.owner = owner;
        this.onAvailableCallback = onAvailableCallback;
        this.onLostCallback = onLostCallback;
    }

    @Override
    public void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onAvailable(network);
        // Dereferencing owner makes a null owner fail here with NullPointerException, before the
        // log line and the callback.
        this.owner.getClass();
        Log.i("NetworkObserver", "onAvailable: " + "网络可用");
        if (this.onAvailableCallback != null) {
            this.onAvailableCallback.invoke();
        }
    }

    @Override
    public void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onLost(network);
        // Same owner check as in onAvailable.
        this.owner.getClass();
        Log.i("NetworkObserver", "onLost: " + "网络不可用");
        if (this.onLostCallback != null) {
            this.onLostCallback.invoke();
        }
    }
}
