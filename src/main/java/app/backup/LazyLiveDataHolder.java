/*
 * Initializer for SubscriptionDialog's liveData2 lazy. Each invoke creates a new, empty
 * MutableLiveData of UiEvent, reached through the shared INSTANCE.
 */
package app.backup;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyLiveDataHolder extends Lambda<MutableLiveData<UiEvent>> implements Function0<MutableLiveData<UiEvent>> {
    public static final LazyLiveDataHolder INSTANCE = new LazyLiveDataHolder(0);

    public LazyLiveDataHolder(int i) {
        super(i);
    }

    @Override
    public final MutableLiveData<UiEvent> invoke() {
        return new MutableLiveData<>();
    }
}
