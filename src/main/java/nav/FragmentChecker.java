package nav;

import androidx.appcompat.app.AppCompatActivity;

import zaltavik.ui.FragmentNavigator;

/**
 * Whether a screen currently holds a fragment of the given class.
 */
public final class FragmentChecker {

    public static boolean containsActivity(AppCompatActivity activity, Class<?> fragmentClass) {
        return FragmentNavigator.findFragment(activity, fragmentClass) != null;
    }
}
