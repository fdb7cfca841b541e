/*
 * Ties a ConnectivityManager network callback to a lifecycle. onStart builds a NetworkObserver
 * from the owner's onAvailable and onLost functions, stores it in the owner's callback field and
 * registers it. onStop unregisters that same stored callback and clears the field. The other
 * lifecycle events do nothing, so registration lasts only from start to stop.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import zaltavik.ui.NetworkMonitor;
import zaltavik.ui.NetworkObserver;

import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class NetworkObserver$registerNet$1 implements DefaultLifecycleObserver {
    public final NetworkMonitor owner;

    public NetworkObserver$registerNet$1(NetworkMonitor owner) {
        this.owner = owner;
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        NetworkRequest request;
        NetworkMonitor networkMonitor = this.owner;
        Function0<Unit> onAvailable = networkMonitor.onAvailable;
        Function0<Unit> onLost = networkMonitor.onLost;
        networkMonitor.callback = new NetworkObserver(networkMonitor, onAvailable, onLost);
        // Below API 26 the request uses the builder's defaults with no added capabilities.
        if (Build.VERSION.SDK_INT >= 26) {
            // 12 = NET_CAPABILITY_INTERNET, 16 = NET_CAPABILITY_VALIDATED
            request = new NetworkRequest.Builder().addCapability(12).addCapability(16).build();
        } else {
            request = new NetworkRequest.Builder().build();
        }
        ConnectivityManager connectivityManager = networkMonitor.connectivityManager;
        NetworkObserver networkObserver = networkMonitor.callback;
        Intrinsics.checkNotNull(networkObserver);
        connectivityManager.registerNetworkCallback(request, networkObserver);
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        NetworkMonitor networkMonitor = this.owner;
        NetworkObserver networkObserver = networkMonitor.callback;
        // A null field means nothing is registered, so a stop without a prior start does nothing.
        // Clearing the field afterwards keeps a second stop from unregistering the same callback
        // again, which ConnectivityManager rejects with an exception.
        if (networkObserver != null) {
            networkMonitor.connectivityManager.unregisterNetworkCallback(networkObserver);
            this.owner.callback = null;
        }
    }
}
