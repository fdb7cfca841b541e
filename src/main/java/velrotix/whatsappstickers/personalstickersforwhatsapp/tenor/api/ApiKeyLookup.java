/*
 * Supplies the Tenor API key for TenorClient's lazy delegate by reading the Tenor key from the
 * AppAssetsConfig held in AppConfigHolder.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import zaltavik.ui.AppConfigHolder;

import velrotix.whatsappstickers.personalstickersforwhatsapp.model.AppAssetsConfig;

final class ApiKeyLookup extends Lambda<String> implements Function0<String> {
    public static final ApiKeyLookup INSTANCE = new ApiKeyLookup();

    public ApiKeyLookup() {
        super(0);
    }

    @Override
    public final String invoke() {
        Object value = AppConfigHolder.appConfig.getValue();
        // Without the app's config the key is null; requests then go without one.
        return value == null ? null : ((AppAssetsConfig) value).getTenor_key();
    }
}
