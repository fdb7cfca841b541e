/*
 * Returns the main screen to the home tab with its list at the top. It pops the fragment back
 * stack, clicks the home button and scrolls the home fragment's sticker list to position 0. When
 * the fragment's updatedPosition is 0, it also highlights the adapter's first pinned view. Its
 * body contains no suspension point.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity;

import app.fragment.HomeFragment;
import app.sticker.home.HomeAdapter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import zaltavik.ui.FragmentNavigator;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityMainBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentHomeBinding;

@DebugMetadata(c = "velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.MainActivity$initAction$1$2", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowHomeTabCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public ShowHomeTabCoroutine(MainActivity mainActivity, Continuation<? super ShowHomeTabCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowHomeTabCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowHomeTabCoroutine) (Object) create((CoroutineScope) scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MainActivity mainActivity = this.activity;
        // The back stack is popped before the home button's performClick, so the click runs the
        // button's listener on the screen that remains after the pop.
        FragmentNavigator.popBackStack(mainActivity);
        int i = MainActivity.ZERO;
        ((ActivityMainBinding) mainActivity.binding).btnHome.performClick();
        // tabHomeFragment and adapter are both late-initialized; reading either one before it is
        // set throws UninitializedPropertyAccessException.
        HomeFragment homeFragment = mainActivity.tabHomeFragment;
        if (homeFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabHomeFragment");
            throw null;
        }
        FragmentHomeBinding fragmentHomeBinding = (FragmentHomeBinding) homeFragment.binding;
        RecyclerView rcvStickerList = fragmentHomeBinding.rcvStickerList;
        // The scroll happens whether or not a highlight follows.
        rcvStickerList.scrollToPosition(0);
        // Only an updatedPosition of 0 triggers the highlight; any other value, such as 3, skips
        // it and leaves the list at the top.
        if (homeFragment.updatedPosition == 0) {
            HomeAdapter adapter = homeFragment.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            View view = adapter.getFirstPinnedView();
            // getFirstPinnedView must return non-null; a null result makes this check throw
            // NullPointerException.
            Intrinsics.checkNotNullExpressionValue(view, "getFirstPinnedView(...)");
            HomeFragment.highlightView(view);
        }
        return Unit.INSTANCE;
    }
}
