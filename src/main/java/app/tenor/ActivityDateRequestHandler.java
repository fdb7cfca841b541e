/*
 * When a RequestDate arrives, launches a coroutine on the activity's lifecycle scope that runs
 * searchPageUpdate for that date. The request is captured by the lambda, so each invocation
 * schedules its own update with its own date.
 */
package app.tenor;

import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.RequestDate;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.TenorActivity;

import app.ads.CoroutineLauncher;
import app.ext.coroutines.LaunchBlockCoroutine;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityDateRequestHandler extends Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final TenorActivity $this_launchAndClickSearchDate;

    public ActivityDateRequestHandler(TenorActivity tenorActivity) {
        super(1);
        this.$this_launchAndClickSearchDate = tenorActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final kotlin.Unit invoke(Object DATA) {
        RequestDate requestDate = (RequestDate) DATA;
        TenorActivity tenorActivity = this.$this_launchAndClickSearchDate;
        // The block ignores its scope argument and hands the coroutine's continuation to the
        // suspending update.
        kotlin.jvm.functions.Function2 update = (scope, continuation) -> TenorActivitySearchUpdateKt.searchPageUpdate(tenorActivity, requestDate, (kotlin.coroutines.Continuation) continuation);
        Intrinsics.checkNotNullParameter(tenorActivity, "<this>");
        // The scope passed is the activity's AndroidX lifecycleScope, which is cancelled once the
        // activity is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(tenorActivity), null, new LaunchBlockCoroutine(update, null), 3);
        return Unit.INSTANCE;
    }
}
