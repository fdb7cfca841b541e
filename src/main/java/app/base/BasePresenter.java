/*
 * Base presenter that holds the application context and a view reference, which hosts assign right
 * after they create it. release and resume are empty hooks that hosts call from their lifecycle
 * methods. handleSavedState only logs whether a saved-state bundle was passed.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

public abstract class BasePresenter<T> {
    public final Context context;
    public T view;

    public abstract String getTag();

    public BasePresenter() {
        this.context = StickerApplication.getAppContext();
    }

    public void release() {
    }

    public void resume() {

    }

    public final void handleSavedState(Bundle savedInstanceState) {
        String tag = getTag();
        Log.e(tag, "savedInstanceState=" + savedInstanceState);
        if (savedInstanceState != null) {
            Log.e(getTag(), "onRestoreInstanceState");
        }
    }

}
