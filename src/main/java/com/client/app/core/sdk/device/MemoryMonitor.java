/*
 * Looks up the ActivityManager system service from the given context once, at construction, and
 * keeps it. A static array holds one service name that is resolved at class load.
 */
package com.client.app.core.sdk.device;

import android.app.ActivityManager;
import android.content.Context;

import com.client.app.core.sdk.text.Strings;

public final class MemoryMonitor {

    private static final String[] serviceName = new String[]{
            Strings.get("", "")};

    private ActivityManager activityManager;

    public MemoryMonitor(Context context) {
        activityManager = (ActivityManager) context.getSystemService(Strings.get("", ""));
    }
}
