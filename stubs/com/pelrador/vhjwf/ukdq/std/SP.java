package com.pelrador.vhjwf.ukdq.std;

import android.app.Activity;

/** Stand-in for the standard ad SDK's spot ad, serving a blank ad as WV does. */
public final class SP {
    public static void s(Activity activity, String adId, ISpotListener listener) {
        WV.s(activity, adId, listener);
    }
}
