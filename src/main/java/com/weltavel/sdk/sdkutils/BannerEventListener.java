/*
 * Listens to one BannerAd. A show is recorded through MlyAd.reportAdShow with the stored place and
 * channel, and a close schedules a reload of the same ad object; ready, failure and click events
 * are ignored.
 */
package com.weltavel.sdk.sdkutils;

import android.app.Activity;
import android.os.Handler;

import com.weltavel.sdk.adinit.MlyAd;
import com.oppo.mobad.api.ad.BannerAd;
import com.oppo.mobad.api.listener.IBannerAdListener;

/**
 * OPPO横幅广告事件监听器：展示时上报，关闭后延迟重新加载。
 */
final class BannerEventListener implements IBannerAdListener {

    private final Activity activity;
    private final String place;
    private final String channel;
    private final BannerAd bannerAd;

    BannerEventListener(Activity activity, String place, String channel, BannerAd bannerAd) {
        this.activity = activity;
        this.place = place;
        this.channel = channel;
        this.bannerAd = bannerAd;
    }

    @Override
    public void onAdReady() {
    }

    @Override
    public void onAdShow() {
        MlyAd.reportAdShow(activity, place, channel);
    }

    @Override
    public void onAdFailed(String message) {
    }

    @Override
    public void onAdClose() {
        // new Handler() binds to the calling thread's Looper, and the delay of 60000 ms is one
        // minute.
        new Handler().postDelayed(new ReloadScheduler(bannerAd), 60000L);
    }

    @Override
    public void onAdClick() {
    }
}
