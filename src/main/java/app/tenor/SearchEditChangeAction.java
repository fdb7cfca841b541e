/*
 * Takes no arguments. It logs a Search click event against the fragment's host activity and writes
 * an info log line.
 */
package app.tenor;

import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;

import app.analytics.Analytics;
import app.render.LogUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchEditChangeAction extends Lambda implements Function0 {
    public final TenorFragment $this_initSearchLayout;

    public SearchEditChangeAction(TenorFragment tenorFragment) {
        super(0);
        this.$this_initSearchLayout = tenorFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Analytics.logEvent(this.$this_initSearchLayout.getAppActivity(), EventName.TenorPageClick, "Search");
        // Only writes a log line; it has no effect on the search itself.
        LogUtils.logInfo("TenorFragment", ": editChange: 点击所搜索");
        return Unit.INSTANCE;
    }
}
