/*
 * A thin wrapper over one private preferences file, fetched through App.context on every call.
 * Reads return an empty string or 0 for missing keys unless a default is given. Writes use apply,
 * so they are saved in the background.
 */
package com.garleria.base.aar.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.garleria.base.App;

// SharedPreferences "garleria".
public class SPUtils {
    private static final SPUtils instance = new SPUtils();

    private SharedPreferences sp() {
        return App.context.getSharedPreferences("garleria", Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        return instance;
    }

    public String getString(String key) {
        return sp().getString(key, "");
    }

    public int getInt(String key) {
        return sp().getInt(key, 0);
    }

    public int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public void put(String key, String v) {
        sp().edit().putString(key, v).apply();
    }

    public void put(String key, int v) {
        sp().edit().putInt(key, v).apply();
    }
}
