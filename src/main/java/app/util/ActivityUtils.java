package app.util;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment lookups by the class-name tag that FragmentUtils and FragmentNavigator give them.
 */
public final class ActivityUtils {
    public static boolean containsFragment(FragmentManager fragmentManager, Class<?> fragmentClass) {
        return fragmentManager.findFragmentByTag(fragmentClass.getName()) != null;
    }

    public static boolean hasFragment(FragmentActivity activity, Class<?> fragmentClass) {
        return containsFragment(activity.getSupportFragmentManager(), fragmentClass);
    }
}
