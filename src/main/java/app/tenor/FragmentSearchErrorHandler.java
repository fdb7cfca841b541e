/*
 * Fills the fragment's search error layout with the failure status. It wires the retry button to
 * SearchClickHandler, so retry reruns the search with the box's current text.
 */
package app.tenor;

import android.view.View;
import android.view.ViewGroup;

import app.ext.coroutines.ClickDebounce;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentSearchErrorHandler extends Lambda implements Function2 {
    public final TenorFragment $this_initSearchLayout;

    public FragmentSearchErrorHandler(TenorFragment tenorFragment) {
        super(2);
        this.$this_initSearchLayout = tenorFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object DATA, Object obj) {
        View view = (View) DATA;
        Intrinsics.checkNotNullParameter(view, "$this$onError");
        // A second argument that is not a Throwable is passed on as null.
        if (!(obj instanceof Throwable)) {
            obj = null;
        }
        this.$this_initSearchLayout.updateErrorView((Throwable) obj, (ViewGroup) view);
        // retry button of the error layout
        View retryView = view.findViewById(2131361964);
        Intrinsics.checkNotNullExpressionValue(retryView, "findViewById(...)");
        // 300L is the debounce interval; a new handler is built on every error delivery.
        ClickDebounce.debounce(300L, new SearchClickHandler(this.$this_initSearchLayout), retryView);
        return Unit.INSTANCE;
    }
}
