/*
 * Fragment counterpart of the activity's search-date handler. For a RequestDate it launches a
 * TenorFragmentSearchUpdate coroutine on the fragment's lifecycle scope.
 */
package app.tenor;

import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.RequestDate;

import app.ads.CoroutineLauncher;
import app.ext.coroutines.LaunchBlockCoroutine;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DateSelectedFragmentHandler extends Lambda implements Function1 {
    public final TenorFragment $this_launchAndClickSearchDate;

    public DateSelectedFragmentHandler(TenorFragment tenorFragment) {
        super(1);
        this.$this_launchAndClickSearchDate = tenorFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object DATA) {
        RequestDate requestDate = (RequestDate) DATA;
        TenorFragment tenorFragment = this.$this_launchAndClickSearchDate;
        // Each selection builds a fresh update carrying its own RequestDate and the fragment.
        TenorFragmentSearchUpdate tenorFragmentSearchUpdate = new TenorFragmentSearchUpdate(requestDate, tenorFragment, null);
        Intrinsics.checkNotNullParameter(tenorFragment, "<this>");
        // This is the fragment's own lifecycleScope, not its view lifecycle, so the scope lasts as
        // long as the fragment rather than its view.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(tenorFragment), null, new LaunchBlockCoroutine(tenorFragmentSearchUpdate, null), 3);
        return Unit.INSTANCE;
    }
}
