/*
 * Reads and writes single preference values in one SharedPreferences instance that is created
 * lazily on first use. The runtime class of the default or of the value chooses the typed getter
 * or setter.
 */
package zaltavik.ui;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PreferenceUtils {
    public static final SharedPreferences getPreferences() {
        // The first call runs PreferenceHolder.invoke through the Lazy, and later calls reuse the
        // same instance.
        Object value = prefsLazy.getValue();
        return (SharedPreferences)value;
    }

    @Nullable
    public static final Object getPreference(@NonNull Object defaultValue, @NonNull String key) {
        Object result = defaultValue;
        // A value of another type already stored under key makes the typed getter throw
        // ClassCastException. A default of an unsupported type is returned unchanged without a
        // read.
        if (defaultValue instanceof Integer) {
            result = getPreferences().getInt(key, (Integer)defaultValue);

        }else if(defaultValue instanceof Long){
            result = getPreferences().getLong(key, (Long) defaultValue);

        }else if (defaultValue instanceof Boolean) {
            result = getPreferences().getBoolean(key, (Boolean)defaultValue);
        } else if (defaultValue instanceof Float) {
            result = getPreferences().getFloat(key, (Float)defaultValue);
        } else if (defaultValue instanceof Double) {
            // Doubles are kept as floats, so the result is a Float and loses precision: 0.1 comes
            // back as 0.1f, about 0.10000000149 as a double.
            result = getPreferences().getFloat(key, ((Double) defaultValue).floatValue());
        } else if (defaultValue instanceof String) {
            result = getPreferences().getString(key, (String)defaultValue);
        }
        return result;
    }

    /**
     * Reads key "isPro", false when unset.
     */
    public static boolean isProUser() {
        return (Boolean) getPreference(false, "isPro");
    }

    public static final void putPreference(@Nullable Object value, @NonNull String key) {
        if (value == null) {
            getPreferences().edit().remove(key).apply();
            return;
        }

        SharedPreferences.Editor preferences = getPreferences().edit();
        if (value instanceof Integer) {
            preferences.putInt(key, ((Integer)value).intValue());
        } else if (value instanceof Long) {
            preferences.putLong(key, ((Long) value).longValue());
        } else if (value instanceof Boolean) {
            preferences.putBoolean(key, (Boolean)value);
        } else if (value instanceof Float) {
            preferences.putFloat(key, (Float)value);
        } else if (value instanceof Double) {
            preferences.putFloat(key, ((Double) value).floatValue());
        } else if (value instanceof String) {
            preferences.putString(key, ((String)value));
        } else {
            // A value of any other type, such as a Set, removes the key instead of storing it.
            preferences.remove(key);
        }

        preferences.apply();
    }
    public static final Lazy prefsLazy = LazyKt.lazy(PreferenceHolder.instance);

    public static final void putAllPreferences(@NonNull LinkedHashMap map) {
        if (map.isEmpty()) {
            return;
        }

        // Each entry gets its own edit and apply. Only Integer, Long, Boolean, Float and Double
        // values are written, so Strings and other types leave the old value, and a non-String key
        // throws ClassCastException.
        for (Map.Entry<String,Object> entry : (Set<Map.Entry<String,Object>>) map.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Integer) {
                getPreferences().edit().putInt((String)entry.getKey(), ((Integer)entry.getValue()).intValue()).apply();
            } else if (value instanceof Long) {
                getPreferences().edit().putLong((String)entry.getKey(), ((Long) entry.getValue()).longValue()).apply();
            }else if(value instanceof Boolean){
                getPreferences().edit().putBoolean((String)entry.getKey(), ((Boolean) entry.getValue()).booleanValue()).apply();
            } else if (value instanceof Float) {
                getPreferences().edit().putFloat((String)entry.getKey(), ((Float)entry.getValue()).floatValue()).apply();
            } else if (value instanceof Double) {
                getPreferences().edit().putFloat((String)entry.getKey(), (float) ((Double) entry.getValue()).doubleValue()).apply();
            }
        }
    }
}
