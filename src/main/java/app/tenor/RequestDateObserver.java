/*
 * Observer for RequestDate pages in TenorFragment. Each posted page is handed to a
 * TenorFragmentTrendingUpdate task launched in the fragment's lifecycle scope. The list update
 * therefore runs as a coroutine and is cancelled if that lifecycle is destroyed. A new coroutine
 * starts for every emission, so two quick pages start two separate update coroutines.
 */
package app.tenor;

import app.ads.CoroutineLauncher;

import app.ext.coroutines.LaunchBlockCoroutine;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.RequestDate;

import kotlin.Unit;

public final class RequestDateObserver extends Lambda implements Function1 {
    public final TenorFragment activity;

    public RequestDateObserver(TenorFragment tenorFragment) {
        super(1);
        this.activity = tenorFragment;
    }

    @Override
    public Object invoke(Object obj) {
        RequestDate requestDate = (RequestDate) obj;
        TenorFragment tenorFragment = this.activity;
        TenorFragmentTrendingUpdate trendingUpdate = new TenorFragmentTrendingUpdate(requestDate, tenorFragment, null);
        Intrinsics.checkNotNullParameter(tenorFragment, "<this>");
        CoroutineLauncher.launch$default(LifecycleOwnerKt.getLifecycleScope(tenorFragment), null, new LaunchBlockCoroutine(trendingUpdate, null), 3);
        return Unit.INSTANCE;
    }
}
