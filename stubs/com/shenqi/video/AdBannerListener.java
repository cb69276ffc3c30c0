package com.shenqi.video;

/** Stand-in for the shenqi ad SDK's banner listener. */
public interface AdBannerListener {
    void onAdClick();

    void onAdClose();

    void onAdError(String message);

    void onAdShow(Object ad);
}
