/*
 * Reads the AppConfig asset as JSON and turns it into an AppAssetsConfig, following the same steps
 * as Gson's fromJson for a string. A missing asset or an empty document gives null, while broken
 * JSON, a wrong shape or leftover content throws a Gson exception. It is a zero-argument function
 * so it can feed the lazy value in AppConfigHolder.
 */
package zaltavik.ui;

import app.sticker.home.AssetJsonLoader;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.Primitives;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;
import velrotix.whatsappstickers.personalstickersforwhatsapp.model.AppAssetsConfig;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppConfigLoader extends Lambda implements Function0 {
    public static final AppConfigLoader INSTANCE = new AppConfigLoader(0);

    public AppConfigLoader(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        String jsonFromAsset = AssetJsonLoader.loadAssetJson(StickerApplication.getAppContext().getAssets(), "res/AppConfig");
        Gson gson = new Gson();
        Class<AppAssetsConfig> configClass = AppAssetsConfig.class;
        Object it = null;
        if (jsonFromAsset != null) {
            // Parse leniently; an empty document yields null, trailing content is rejected.
            JsonReader reader = new JsonReader(new StringReader(jsonFromAsset));
            // Stays true only until the first peek succeeds, so an EOFException before any token
            // means an empty document (result null), while one after it means truncated JSON.
            boolean isEmpty = true;
            reader.setLenient(true);
            try {
                reader.peek();
                isEmpty = false;
                it = gson.getAdapter(TypeToken.get(AppAssetsConfig.class)).read(reader);
            } catch (EOFException e) {
                if (!isEmpty) {
                    throw new JsonSyntaxException(e);
                }
            } catch (IllegalStateException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonSyntaxException(e);
            } finally {
                // Strictness is restored before the trailing check, so a second top-level value
                // after the object fails there as malformed JSON.
                reader.setLenient(false);
            }
            if (it != null) {
                try {
                    if (reader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
            }
        }
        // For a class type wrap returns it unchanged, so this only checks the type and lets null
        // through.
        return Primitives.wrap(configClass).cast(it);
    }
}
