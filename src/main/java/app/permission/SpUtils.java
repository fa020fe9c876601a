package app.permission;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.AppContext;

/**
 * 本地存储：一个 SharedPreferences 文件，登录状态、token 和资料都存在这里
 */
public class SpUtils {

    /**
     * Read once per instance from AppContext's context, so AppContext must be initialised before
     * any SpUtils is created. Every instance uses the same private file, sp_utils.
     */
    private final SharedPreferences preferences =
            AppContext.getContext().getSharedPreferences("sp_utils", Context.MODE_PRIVATE);

    public void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Keys share one namespace across types. Reading a key with a getter of another type throws
     * ClassCastException.
     */
    public void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void clear() {
        // Removes every key in the file, including the login state and token.
        preferences.edit().clear().apply();
    }
}
