/*
 * For a selected RequestDate, launches a coroutine on the activity's lifecycle scope that runs
 * trendingPageUpdate. Each call captures its own request, so rapid selections schedule separate
 * updates. Nothing here cancels an earlier one.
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

public final class ActivityDateSelectedHandler extends Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final TenorActivity $this_launchAndClickSearchDate;

    public ActivityDateSelectedHandler(TenorActivity tenorActivity) {
        super(1);
        this.$this_launchAndClickSearchDate = tenorActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final kotlin.Unit invoke(Object DATA) {
        RequestDate requestDate = (RequestDate) DATA;
        TenorActivity tenorActivity = this.$this_launchAndClickSearchDate;
        // Only the block is built here; the trending update itself runs when the launched
        // coroutine executes it.
        kotlin.jvm.functions.Function2 update = (scope, continuation) -> TenorActivityTrendingUpdateKt.trendingPageUpdate(tenorActivity, requestDate, (kotlin.coroutines.Continuation) continuation);
        Intrinsics.checkNotNullParameter(tenorActivity, "<this>");
        // The scope is the activity's AndroidX lifecycleScope, which is cancelled when the
        // activity is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(tenorActivity), null, new LaunchBlockCoroutine(update, null), 3);
        return Unit.INSTANCE;
    }
}
