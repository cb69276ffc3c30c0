package com.pelrador.vhjwf.ukdq.std;

import android.app.Activity;

import standin.StandIn;

/** Stand-in for the standard ad SDK's webview ad, serving a blank ad that loads and shows. */
public final class WV {
    public static void s(Activity activity, String adId, final IWebviewListener listener) {
        StandIn.serve(adId, () -> {
            listener.onLoadSucc();
            listener.onShow();
        }, () -> {
            listener.onLoadFail(-1);
            listener.onShowFail(-1);
        });
    }
}
