/*
 * Static helpers that add, look up, pop and remove fragments in an activity's support fragment
 * manager. Every fragment is added with its class name as the tag, so findFragment, detachFragment
 * and removeFragment find a fragment when given the same Class it was created with. createFragment
 * and showStickerFragment instantiate the fragment and set its arguments, then hand off to
 * addFragment, which builds and commits the transaction.
 */
package zaltavik.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.fragment.DeleteStickerPackFragment;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.MainActivity;
import app.listener.ItemActionListener;

public final class FragmentNavigator {

    public static void addFragment(AppCompatActivity activity, Fragment fragment, Class fragmentClass, int id, boolean addToBackStack, boolean anim) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // Custom animations cover only enter and exit. The pop animations are 0, so popping this
        // entry off the back stack runs no animation.
        if (anim) {
            // enter / exit animation resources (named: aapt keeps type 0x01 for attributes, so the
            // animations can't keep their numeric ids)
            transaction.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.fade_out, 0, 0);
        }
        transaction.add(id, fragment, fragmentClass.getName());
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        try {
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state, and then the change can be lost on restore. Any IllegalStateException is
            // only printed and never reaches the caller.
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public static Fragment createFragment(AppCompatActivity activity, Class fragmentClass, Bundle bundle, int id, boolean addToBackStack, boolean anim) {
        Fragment instantiate = Fragment.instantiate(activity, fragmentClass.getName());
        // If instantiation yields null, the method returns null and adds nothing.
        if (instantiate == null) {
            return null;
        }
        instantiate.setArguments(bundle);
        addFragment(activity, instantiate, fragmentClass, id, addToBackStack, anim);
        return instantiate;
    }


    public static void showStickerFragment(AppCompatActivity activity, Bundle bundle, ItemActionListener listener) {
        Fragment instantiate = Fragment.instantiate(activity, DeleteStickerPackFragment.class.getName());
        if (instantiate == null) {
            return;
        }
        instantiate.setArguments(bundle);
        // The listener goes straight into the fragment's field rather than into the arguments
        // bundle, so an instance the system recreates starts without it.
        if (instantiate instanceof DeleteStickerPackFragment) {
            ((DeleteStickerPackFragment) instantiate).callback = listener;
        }
        // This fragment is always added into framelayout_stickerdraw, put on the back stack and
        // animated.
        addFragment(activity, instantiate, DeleteStickerPackFragment.class, R.id.framelayout_stickerdraw, true, true);
    }

    public static Fragment findFragment(AppCompatActivity activity, Class fragmentClass) {
        if (activity == null) {
            return null;
        }
        // Returns null when no fragment with that class-name tag is present.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
        return fragment;
    }

    public static void popBackStack(MainActivity activity) {

        try {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            // A null name combined with POP_BACK_STACK_INCLUSIVE pops every back-stack entry and
            // leaves the stack empty.
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void detachFragment(AppCompatActivity activity, Class fragmentClass) {
        if (activity == null) {
            return;
        }
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Fragment fragment = supportFragmentManager.findFragmentByTag(fragmentClass.getName());
        // Nothing happens once state is saved, because a plain commit() would throw at that point.
        if (fragment == null || supportFragmentManager.isStateSaved()) {
            return;
        }
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.remove(fragment);
        try {
            // The pop and the remove are separate operations. popBackStack reverses the top
            // back-stack entry, and the transaction removes the fragment that was found. The
            // finally block commits the removal even when the pop throws.
            supportFragmentManager.popBackStack();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } finally {
            transaction.commit();
        }
    }

    public static void removeFragment(AppCompatActivity activity, Class fragmentClass) {
        if (activity == null) {
            return;
        }
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Fragment fragment = supportFragmentManager.findFragmentByTag(fragmentClass.getName());
        if (fragment == null) {
            return;
        }
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.remove(fragment);
        try {
            supportFragmentManager.popBackStack();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } finally {
            // Unlike detachFragment, this method also runs after state is saved, because it
            // commits with state loss allowed.
            transaction.commitAllowingStateLoss();
        }
    }
}
