package com.meizu.gamesdk.offline.core;

import android.content.Context;
import android.content.res.Configuration;

/** Stand-in for the Meizu game center's plugin hooks: plain. */
public final class MzPluginConfig {
    public static void attachBaseContext(Context context) {
    }

    public static void onLowMemory() {
    }

    public static void onTrimMemory(int level) {
    }

    public static void onConfigurationChanged(Configuration newConfig) {
    }
}
