/*
 * Lifecycle observer whose create, pause, resume and stop callbacks are empty, so only start and
 * destroy have bodies.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.loader;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Its methods run only for a lifecycle owner it has been added to, once for each matching event
 * the owner dispatches.
 */
public final class GalleryObserver$1 implements DefaultLifecycleObserver {
    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner owner) {
        // The owner dispatches ON_DESTROY last and sends no events after it.
        throw null;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onPause(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onResume(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner owner) {
        // ON_START can arrive more than once, after each ON_STOP that follows it.
        throw null;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStop(LifecycleOwner owner) {
    }
}
