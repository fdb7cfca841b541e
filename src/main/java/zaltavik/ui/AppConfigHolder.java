/*
 * Holds the app asset config, parsed by AppConfigLoader on first access and then cached.
 */
package zaltavik.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppConfigHolder {
    public static final Lazy appConfig = LazyKt.lazy(AppConfigLoader.INSTANCE);
}
