package com.shenqi.video;

import android.app.Activity;

import standin.StandIn;

/** Stand-in for the shenqi ad SDK's video player, serving a blank video that plays to its end at once. */
public final class ShenQiVideo {
    private static final ShenQiVideo instance = new ShenQiVideo();
    private String adId;
    private VideoAdListener listener;
    private boolean ready = false;

    public static ShenQiVideo getInstance() {
        return instance;
    }

    public void init(Activity activity, String adId, VideoAdListener listener) {
        this.adId = adId;
        this.listener = listener;
    }

    public boolean isVideoReady() {
        return ready;
    }

    public void fetchedVideoAd() {
        StandIn.serve(adId, () -> {
            ready = true;
            listener.onVideoAdReady();
        }, () -> listener.onVideoAdFailed("no ad"));
    }

    public void playVideoAd() {
        ready = false;
        StandIn.later(() -> listener.onVideoAdPlayComplete());
    }
}
