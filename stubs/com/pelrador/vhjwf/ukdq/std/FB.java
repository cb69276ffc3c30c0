package com.pelrador.vhjwf.ukdq.std;

import android.app.Activity;

/** Stand-in for the standard ad SDK's float banner, serving a blank ad as WV does. */
public final class FB {
    public static void s(Activity activity, String adId, int position, IFloatBannerListener listener) {
        WV.s(activity, adId, listener);
    }
}
