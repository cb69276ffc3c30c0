/*
 * Reads device identifiers and checks whether a class exists. Each method turns a failure into a
 * plain fallback (null, or false) instead of throwing, so callers must be ready for null.
 */
package com.weltavel.sdk.utils;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public final class AppInfo {

    /**
     * Returns null when the telephony service is missing or the call throws, for example a
     * SecurityException when the phone-state permission is missing; getDeviceId may itself return
     * null.
     */
    public static String getImei(Context context) {
        try {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getAndroidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reaches the Wi-Fi service through the application context, and returns null when the
     * connection info is unavailable or the call throws.
     */
    public static String getMacAddress(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wifi.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Only ClassNotFoundException is caught, so a class that exists but fails while initializing
     * still throws; Class.forName also runs the class's static initializer when the class is first
     * loaded.
     */
    public static boolean hasClass(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
