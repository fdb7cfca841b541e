/*
 * Fills the fragment's categories error layout with the failure status. It wires the retry button
 * to RetryCategoriesClick, which reloads both categories and featured items.
 */
package app.tenor;

import android.view.View;
import android.view.ViewGroup;

import app.ext.coroutines.ClickDebounce;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentErrorHandler extends Lambda implements Function2 {
    public final TenorFragment $this_initCategoriesView;

    public FragmentErrorHandler(TenorFragment tenorFragment) {
        super(2);
        this.$this_initCategoriesView = tenorFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object DATA, Object obj) {
        View view = (View) DATA;
        Intrinsics.checkNotNullParameter(view, "$this$onError");
        // A second argument that is not a Throwable is passed to updateErrorView as null.
        if (!(obj instanceof Throwable)) {
            obj = null;
        }
        this.$this_initCategoriesView.updateErrorView((Throwable) obj, (ViewGroup) view);
        // retry button of the error layout
        View retryView = view.findViewById(2131361964);
        Intrinsics.checkNotNullExpressionValue(retryView, "findViewById(...)");
        // Each error delivery attaches a freshly built debounced handler, with 300L as the
        // interval.
        ClickDebounce.debounce(300L, new RetryCategoriesClick(this.$this_initCategoriesView), retryView);
        return Unit.INSTANCE;
    }
}
