/*
 * Wraps fragment transactions. Fragments are added or replaced into fixed container views and
 * tagged with their class name, which is how removeFragment finds them again to remove or hide.
 */
package zaltavik.ui;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base.BaseRatingFragment;


public final class FragmentUtils {
    public static void replaceFragment(FragmentManager fragmentManager, BaseRatingFragment fragment, Class clazz){
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // commitAllowingStateLoss lets the commit go through after the activity's state is saved,
        // though the change is lost if that state is later restored. An IllegalStateException it
        // still raises is only printed.
        fragmentTransaction.replace(2131362172, fragment, clazz.getName());
        try {
            fragmentTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, Class clazz){
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(2131361950, fragment, clazz.getName());
        try {
            fragmentTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
    public static void requireNonNull( Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }
    public static void removeFragment(FragmentManager fragmentManager, Class clazz, boolean isDelete) {
        Fragment fragment = fragmentManager.findFragmentByTag(clazz.getName());
        if (fragment == null) {
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Hiding keeps the fragment in the manager and findable by the same tag, while removing
        // drops it.
        if (isDelete) {
            fragmentTransaction.remove(fragment);
        } else {
            fragmentTransaction.hide(fragment);
        }
        try {
            fragmentTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
