/*
 * A MutableLiveData that delivers each set value once. setValue raises the pending flag, and
 * observers registered through observe are wrapped so that the first delivery lowers it.
 */
package app.drive;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleEventLiveData<T> extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner lifecycleOwner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // observeForever is not overridden, so observers added that way see every value.
        super.observe(lifecycleOwner, new ObserverAdapter(new PendingObserver(this, observer)));
    }

    @Override
    public final void setValue(T value) {
        // The flag has to be raised before super.setValue, which dispatches to active observers
        // straight away.
        this.pending.set(true);
        super.setValue(value);
    }
}
