/*
 * Fills the activity's search error layout: it shows the status for the failure and wires the
 * retry button to rerun the search with the current search text. Each call attaches a new
 * debounced click handler to the retry view.
 */
package app.tenor;

import android.view.View;
import android.view.ViewGroup;

import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.TenorActivity;

import app.ext.coroutines.ClickDebounce;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityErrorHandler extends Lambda implements Function2 {
    public final TenorActivity $this_initSearchLayout;

    public ActivityErrorHandler(TenorActivity tenorActivity) {
        super(2);
        this.$this_initSearchLayout = tenorActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object DATA, Object obj) {
        View view = (View) DATA;
        Intrinsics.checkNotNullParameter(view, "$this$onError");
        // A second argument that is not a Throwable is treated as null, so showStatus gets no
        // error.
        if (!(obj instanceof Throwable)) {
            obj = null;
        }
        TenorActivity.showStatus(this.$this_initSearchLayout, (Throwable) obj, (ViewGroup) view);
        // retry button of the error layout
        View retryView = view.findViewById(2131361964);
        Intrinsics.checkNotNullExpressionValue(retryView, "findViewById(...)");
        // 300L is passed as the debounce interval. Retry reuses ActivitySearchClickHandler, so it
        // behaves exactly like pressing search.
        ClickDebounce.debounce(300L, new ActivitySearchClickHandler(this.$this_initSearchLayout), retryView);
        return Unit.INSTANCE;
    }
}
