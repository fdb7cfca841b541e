/*
 * Runs when search is clicked in TenorActivity. It records a TenorPageClick analytics event
 * labelled "Search" and writes an info log entry under the activity's TAG, without changing any
 * view.
 */
package app.tenor;

import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.TenorActivity;

import app.analytics.Analytics;
import app.render.LogUtils;

public final class SearchClickAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final TenorActivity activity;

    public SearchClickAction(TenorActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final kotlin.Unit invoke() {
        TenorActivity activity = this.activity;
        Analytics.logEvent(activity, EventName.TenorPageClick, "Search");
        LogUtils.logInfo(activity.TAG, "");
        return kotlin.Unit.INSTANCE;
    }
}
