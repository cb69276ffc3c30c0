package com.pelrador.vhjwf.ukdq;

import android.content.Context;

import standin.StandIn;

/** Stand-in for the standard ad SDK's init calls: plain, and itd reports init done. */
public final class M {
    public static void c(Context context, Cfg cfg) {
    }

    public static void ism(Context context, String appId, String appSecret) {
    }

    public static void itd(Context context, String appId, String appSecret, IStdListener listener) {
        StandIn.later(() -> listener.notifyInitDone());
    }
}
