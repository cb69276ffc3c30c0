package com.pelrador.vhjwf.ukdq.std;

import android.app.Activity;

import standin.StandIn;

/** Stand-in for the standard ad SDK's spread (splash) ad, serving a blank ad whose show finishes at once. */
public final class SSP {
    public static void s(Activity activity, String adId, final ISpreadListener listener) {
        WV.s(activity, adId, listener);
        StandIn.serve(adId, () -> listener.onShowFinish(), () -> { });
    }
}
