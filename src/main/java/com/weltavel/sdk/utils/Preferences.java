/*
 * Reads and writes strings in one private preferences file shared by all callers, so get returns
 * whatever put last stored under that key.
 */
package com.weltavel.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class Preferences {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("mly_sdk", Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a later get sees
        // the value before it is saved.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String get(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }
}
