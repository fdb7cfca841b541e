package app.backup;

import androidx.lifecycle.y_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the lazy event holder. Each call returns a new instance, so every owner gets its own.
 */
public final class LazyLiveDataHolder extends Lambda implements Function0<y_2<UiEvent>> {
    public static final LazyLiveDataHolder INSTANCE = new LazyLiveDataHolder(0);

    public LazyLiveDataHolder(int i) {
        super(i);
    }

    @Override
    public final y_2<UiEvent> invoke() {
        return new y_2<>();
    }
}
