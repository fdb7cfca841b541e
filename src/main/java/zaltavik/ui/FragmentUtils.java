package zaltavik.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base.BaseRatingFragment;
import app.threadcontext.CoroutineScope;
import coroutine.CompletedExceptionally;
import coroutine.JobSupportKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;
import supplier.MapSupplier;

import java.util.TreeMap;

public final class FragmentUtils implements MapSupplier {
    /**
     * The tag is the class name, so removeFragment can find the fragment again by the same class.
     */
    public static void replaceFragment(FragmentManager fragmentManager, BaseRatingFragment fragment, Class clazz){
        BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
        fragmentTransaction.replace(2131362172, fragment, clazz.getName());
        try {
            // true allows state loss, so a commit after onSaveInstanceState is not rejected. An
            // IllegalStateException is swallowed, and the transaction is then dropped.
            fragmentTransaction.commitInternal(true);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, Class clazz){
        BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
        // Op 1 is the add operation. It targets a different container id than replaceFragment.
        fragmentTransaction.doAddOp(2131361950, fragment, clazz.getName(), 1);
        try {
            fragmentTransaction.commitInternal(true);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
    public static void requireNonNull( Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }
    /**
     * Does nothing when no fragment carries the class-name tag. isDelete removes the fragment;
     * otherwise it is only hidden and keeps its state.
     */
    public static void removeFragment(FragmentManager fragmentManager, Class clazz, boolean isDelete) {
        Fragment fragment = fragmentManager.findFragmentByTag(clazz.getName());
        if (fragment == null) {
            return;
        }
        BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
        if (isDelete) {
            fragmentTransaction.remove(fragment);
        } else {
            fragmentTransaction.hide(fragment);
        }
        try {
            fragmentTransaction.commitInternal(true);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Nullable
    public static final Object startUndispatched(@NonNull CoroutineScope coroutine, @NonNull CoroutineScope receiver,
                                                 @NonNull Function2 block) {
        try {
            Object result;
            try {
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                result = block.invoke(receiver, coroutine);
            } catch (Throwable e) {
                // Exceptions from the block complete the scope exceptionally instead of escaping
                // directly.
                result = new CompletedExceptionally(false, e);
            }
            Object outcome = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (result != outcome) {
                Object state = coroutine.tryResume(result);
                if (state != JobSupportKt.COMPLETING_WAITING_CHILDREN) {
                    if (state instanceof CompletedExceptionally) {
                        throw ((CompletedExceptionally) state).cause;
                    }
                    outcome = JobSupportKt.unboxState(state);
                }
            }
            return outcome;
        } catch (Throwable thrown) {
            // Rethrows unchanged, checked exceptions included.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object createMap() {
        // Keys are kept sorted, so they must be mutually comparable; a null key throws.
        return new TreeMap();
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
