package com.shenqi.video;

/** Stand-in for the shenqi ad SDK's interstitial listener. */
public interface InterstitialAdListener {
    void onInterstitialAdClick();

    void onInterstitialAdClose();

    void onInterstitialAdFailed(String message);

    void onInterstitialAdShow();

    void onInterstitialAdReady();
}
