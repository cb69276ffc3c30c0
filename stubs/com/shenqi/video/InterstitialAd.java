package com.shenqi.video;

import android.app.Activity;

import standin.StandIn;

/** Stand-in for the shenqi ad SDK's interstitial, serving a blank ad; one ad loads once. */
public class InterstitialAd {
    private final String adId;
    private InterstitialAdListener listener;
    private boolean loading = false;

    public InterstitialAd(Activity activity, String adId) {
        this.adId = adId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadInterstitialAd() {
        if (!loading) {
            loading = true;
            StandIn.serve(adId, () -> listener.onInterstitialAdReady(), () -> listener.onInterstitialAdFailed("no ad"));
        }
    }

    public void showInterstitialAd(Activity activity) {
        listener.onInterstitialAdShow();
    }
}
