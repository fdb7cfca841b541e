/*
 * Supplies a new empty MutableLiveData each time it is invoked. SearchViewModel passes the shared
 * INSTANCE to a lazy property, so the autocomplete LiveData is built on first access.
 */
package app.tenor;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class AutocompleteLiveDataFactory extends Lambda implements Function0 {
    public static final AutocompleteLiveDataFactory INSTANCE = new AutocompleteLiveDataFactory(0);

    @Override
    public Object invoke() {
        return new MutableLiveData();
    }

    public AutocompleteLiveDataFactory(int i) {
        super(i);
    }
}
