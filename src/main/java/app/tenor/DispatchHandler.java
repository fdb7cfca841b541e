/*
 * Shared Function1 whose behaviour is picked by classId at construction. Id 0 treats the receiver
 * as a TenorFragment and handles back presses. Any other id treats it as an ErrorDispatcher and
 * forwards load errors to its executor. The receiver must match the id, or the cast in invoke
 * throws ClassCastException.
 */
package app.tenor;

import androidx.activity.OnBackPressedCallback;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentTenorBinding;

import java.util.concurrent.Executor;

import app.util.DispatchRunnable;
import app.util.ErrorDispatcher;
import app.util.LoadError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DispatchHandler extends Lambda implements Function1 {
    public final int classId;
    public final Object receiver;

    public DispatchHandler(Object obj, int i) {
        super(1);
        this.classId = i;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object DATA) {
        // 0: back press on the Tenor fragment; otherwise: hand an error to the dispatcher's executor
        switch (this.classId) {
            case 0:
                Intrinsics.checkNotNullParameter((OnBackPressedCallback) DATA, "$this$addCallback");
                TenorFragment tenorFragment = (TenorFragment) this.receiver;
                // Acts only while the search result page is VISIBLE (0). Otherwise the press
                // reaches this enabled callback and does nothing.
                if (((FragmentTenorBinding) tenorFragment.getBinding()).pageSearchResult.getVisibility() == 0) {
                    ((FragmentTenorBinding) tenorFragment.getBinding()).searchTenor.handleBack();
                }
                return Unit.INSTANCE;
            default:
                LoadError loadError = (LoadError) DATA;
                Intrinsics.checkNotNullParameter(loadError, "e");
                ErrorDispatcher errorDispatcher = (ErrorDispatcher) this.receiver;
                Executor executor = errorDispatcher.executor;
                if (executor != null) {
                    // Delivery is handed to the executor, so the dispatcher gets the error on
                    // whatever thread that executor uses, not on the caller's.
                    executor.execute(new DispatchRunnable(errorDispatcher, loadError));
                    return Unit.INSTANCE;
                }
                // If the executor was never set, this throws UninitializedPropertyAccessException
                // instead of dropping the error.
                Intrinsics.throwUninitializedPropertyAccessException("executor");
                throw null;
        }
    }
}
