package com.oppo.mobad.api.listener;

/** Stand-in for the OPPO ad SDK's interstitial listener. */
public interface IInterstitialAdListener {
    void onAdReady();

    void onAdFailed(String message);

    void onAdClick();

    void onAdClose();

    void onAdShow();
}
