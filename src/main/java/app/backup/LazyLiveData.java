/*
 * Initializer for BaseLoadingDialog's lazy LiveData. Each invoke returns a new empty
 * MutableLiveData, and callers share the single INSTANCE.
 */
package app.backup;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyLiveData extends Lambda<MutableLiveData<UiEvent>> implements Function0<MutableLiveData<UiEvent>> {
    public static final LazyLiveData INSTANCE = new LazyLiveData(0);

    public LazyLiveData(int i) {
        super(i);
    }

    @Override
    public final MutableLiveData<UiEvent> invoke() {
        return new MutableLiveData<>();
    }
}
