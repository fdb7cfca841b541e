package zaltavik.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.fragment.DeleteStickerPackFragment;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.MainActivity;
import listener.ItemActionListener;

public final class FragmentNavigator {

    /**
     * Adds the fragment to container id, tagged with its class name, so findFragment,
     * detachFragment and removeFragment can locate it by class. An IllegalStateException at the
     * end is only logged and not passed on.
     */
    public static void addFragment(AppCompatActivity activity, Fragment fragment, Class fragmentClass, int id, boolean addToBackStack, boolean anim) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
        if (anim) {
            // enter / exit animation resources
            transaction.b = 2130772022;
            transaction.c = 2130772017;
            transaction.d = 0;
            transaction.e = 0;
        }
        transaction.e(id, fragment, fragmentClass.getName());
        if (addToBackStack) {
            transaction.c();
        }
        try {
            transaction.g(true);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fragment.instantiate needs a public no-argument constructor on the class. The bundle becomes
     * the arguments, and the fragment is returned after it is added.
     */
    public static Fragment createFragment(AppCompatActivity activity, Class fragmentClass, Bundle bundle, int id, boolean addToBackStack, boolean anim) {
        Fragment instantiate = Fragment.instantiate(activity, fragmentClass.getName());
        if (instantiate == null) {
            return null;
        }
        instantiate.setArguments(bundle);
        addFragment(activity, instantiate, fragmentClass, id, addToBackStack, anim);
        return instantiate;
    }


    /**
     * Always added to R.id.framelayout_stickerdraw, on the back stack and with animations. The
     * listener is set on the instance, not in the bundle.
     */
    public static void showStickerFragment(AppCompatActivity activity, Bundle bundle, ItemActionListener listener) {
        Fragment instantiate = Fragment.instantiate(activity, DeleteStickerPackFragment.class.getName());
        if (instantiate == null) {
            return;
        }
        instantiate.setArguments(bundle);
        if (instantiate instanceof DeleteStickerPackFragment) {
            ((DeleteStickerPackFragment) instantiate).callback = listener;
        }
        addFragment(activity, instantiate, DeleteStickerPackFragment.class, R.id.framelayout_stickerdraw, true, true);
    }

    /**
     * Returns null for a null activity, or when no fragment carries the class-name tag.
     */
    public static Fragment findFragment(AppCompatActivity activity, Class fragmentClass) {
        if (activity == null) {
            return null;
        }
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
        return fragment;
    }

    /**
     * Any exception is logged and swallowed, so callers cannot tell whether the v call took
     * effect.
     */
    public static void popBackStack(MainActivity activity) {

        try {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            supportFragmentManager.v(supportFragmentManager.new n_2(-1, 1), false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same steps as removeFragment, except for the K() check and false instead of true in the
     * finally call.
     */
    public static void detachFragment(AppCompatActivity activity, Class fragmentClass) {
        if (activity == null) {
            return;
        }
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Fragment fragment = supportFragmentManager.findFragmentByTag(fragmentClass.getName());
        // Does nothing when no fragment has the tag or when K() returns true.
        if (fragment == null || supportFragmentManager.K()) {
            return;
        }
        BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
        transaction.j(fragment);
        try {
            supportFragmentManager.v(supportFragmentManager.new n_2(-1, 0), false);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } finally {
            transaction.g(false);
        }
    }

    /**
     * The finally call runs even when the v call throws and the exception is caught.
     */
    public static void removeFragment(AppCompatActivity activity, Class fragmentClass) {
        if (activity == null) {
            return;
        }
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Fragment fragment = supportFragmentManager.findFragmentByTag(fragmentClass.getName());
        if (fragment == null) {
            return;
        }
        BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
        transaction.j(fragment);
        try {
            supportFragmentManager.v(supportFragmentManager.new n_2(-1, 0), false);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } finally {
            transaction.g(true);
        }
    }
}
