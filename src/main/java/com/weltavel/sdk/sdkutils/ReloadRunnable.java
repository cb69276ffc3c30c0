/*
 * Each run calls loadAd on the BannerAd it was built with; ReloadScheduler posts it to the main
 * thread.
 */
package com.weltavel.sdk.sdkutils;

import com.oppo.mobad.api.ad.BannerAd;

/**
 * 实际执行 banner 加载的任务。
 */
final class ReloadRunnable implements Runnable {

    private final BannerAd bannerAd;

    ReloadRunnable(BannerAd bannerAd) {
        this.bannerAd = bannerAd;
    }

    @Override
    public void run() {
        this.bannerAd.loadAd();
    }
}
