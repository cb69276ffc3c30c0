package com.oppo.mobad.api.ad;

import android.app.Activity;

import com.oppo.mobad.api.listener.IInterstitialAdListener;

import standin.StandIn;

/** Stand-in for the OPPO ad SDK's interstitial, serving a blank ad. */
public class InterstitialAd {
    private final String adId;
    private IInterstitialAdListener listener;

    public InterstitialAd(Activity activity, String adId) {
        this.adId = adId;
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.serve(adId, () -> listener.onAdReady(), () -> listener.onAdFailed("no ad"));
    }

    public void showAd() {
        listener.onAdShow();
    }
}
