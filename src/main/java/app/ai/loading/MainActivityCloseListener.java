/*
 * Close callback that finishes the main activity given to its constructor when the manager signals
 * a close.
 */
package app.ai.loading;

import android.app.Activity;

import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.MainActivity;

import alridor.AlriDorManager;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivityCloseListener implements AlriDorManager.CloseListener {
    public final MainActivity activity;

    public MainActivityCloseListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // alridor.AlriDorManager.CloseListener
    public final void close() {
        int i = MainActivity.ZERO;
        Activity activity = this.activity;
        // Throws if a null activity was passed to the constructor, before finish is tried.
        Intrinsics.checkNotNullParameter(activity, "");
        activity.finish();
    }
}
