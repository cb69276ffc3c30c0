package com.pelrador.vhjwf.ukdq.std;

import android.app.Activity;

import android.text.TextUtils;

/** Stand-in for the standard ad SDK's video ad: a blank video is ready for any non-empty ad id. */
public final class V {
    public static boolean iR(Activity activity, String adId) {
        return !TextUtils.isEmpty(adId);
    }

    public static void sL(Activity activity, String adId) {
    }
}
