package com.oppo.mobad.api.listener;

/** Stand-in for the OPPO ad SDK's banner listener. */
public interface IBannerAdListener {
    void onAdReady();

    void onAdShow();

    void onAdFailed(String message);

    void onAdClose();

    void onAdClick();
}
