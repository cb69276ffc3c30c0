package com.shenqi.video;

/** Stand-in for the shenqi ad SDK's video listener. */
public interface VideoAdListener {
    void onVideoAdClose();

    void onVideoAdFailed(String message);

    void onVideoAdPlayComplete();

    void onVideoAdPlayFailed(String message);

    void onVideoAdPlayProgress(int position, int duration);

    void onVideoAdReady();
}
