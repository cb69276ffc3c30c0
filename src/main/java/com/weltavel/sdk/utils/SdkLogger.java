/*
 * Writes debug messages under one tag, only while the static debug flag is true; the flag starts
 * false.
 */
package com.weltavel.sdk.utils;

import android.util.Log;

public final class SdkLogger {
    public static boolean debug = false;

    public static void log(String message) {
        if (debug) {
            Log.d("MlySDK", message);
        }
    }
}
