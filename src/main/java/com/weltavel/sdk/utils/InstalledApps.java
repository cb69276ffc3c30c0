/*
 * Asks the PackageManager for every installed package and joins the names into one string, each
 * followed by ';'.
 */
package com.weltavel.sdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class InstalledApps {

    /** The installed package names in one string, so that contains() finds a part of a name. */
    public static String getInstalledApps(Context context) {
        StringBuilder names = new StringBuilder();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            // For example, packages a.b and c.d give "a.b;c.d;", and an empty package list gives
            // an empty string.
            names.append(info.packageName).append(';');
        }
        return names.toString();
    }
}
