package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The view lookups of the generated view bindings: the view with the given id inside the given
 * root, or null when there is none (the binding then names the missing view).
 */
public final class AdBlockChecker {

    public static <T extends View> T findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findRequiredView(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    public static <T extends View> T findViewById(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    public static <T extends View> T findChildView(int id, View rootView) {
        return findChildViewById(id, rootView);
    }
}
