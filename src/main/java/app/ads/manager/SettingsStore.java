/*
 * Wraps one private SharedPreferences file named "settings" and reads or writes values keyed by an
 * enum constant's name(). Only the name is used, so Key.IS_APP_ADS_FREE and
 * PrefKey.IS_APP_ADS_FREE address the same stored value.
 */
package app.ads.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in SharedPreferences. Each value is stored under its constant's name,
 * so raw reads such as getString("REGISTERED_MOBILE_NUMBER", "") find it.
 */
public final class SettingsStore {
    public final SharedPreferences sharedPreferences;

    public SettingsStore(Context context) {
        sharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public enum Key { IS_APP_ADS_FREE, IS_ON_BOARDING_SHOWN, IS_USER_REGISTERED, REGISTERED_MOBILE_NUMBER, TOKEN }

    public enum PrefKey { CURRENT_USER_NAME, IS_APP_ADS_FREE, REGISTERED_MOBILE_NUMBER }

    public boolean getBoolean(Enum<?> key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key.name(), defaultValue);
    }

    public void putBoolean(Enum<?> key, boolean value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // following get already sees the new value.
        sharedPreferences.edit().putBoolean(key.name(), value).apply();
    }

    public void putString(Enum<?> key, String value) {
        sharedPreferences.edit().putString(key.name(), value).apply();
    }

    public String getCurrentUserMobileNumber() {
        // Returns an empty string, not null, when no number has been stored.
        return sharedPreferences.getString(Key.REGISTERED_MOBILE_NUMBER.name(), "");
    }
}
