/*
 * Sits between SingleEventLiveData and a caller's observer, so that a value set once is passed on
 * at most once, using the pending flag the live data owns.
 */
package app.drive;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.Observer;

public final class PendingObserver extends Lambda implements Function1 {
    public final SingleEventLiveData liveData;
    public final Observer observer;

    public PendingObserver(SingleEventLiveData singleEventLiveData, Observer observer) {
        super(1);
        this.liveData = singleEventLiveData;
        this.observer = observer;
    }

    // Delivers the value only once per setValue call.
    @Override
    public final Object invoke(Object obj) {
        // With two observers and one setValue, the first to run clears the flag and is notified,
        // while the second sees false and is skipped. A value redelivered when an observer becomes
        // active again is dropped the same way.
        if (this.liveData.pending.compareAndSet(true, false)) {
            this.observer.onChanged(obj);
        }
        return Unit.INSTANCE;
    }
}
