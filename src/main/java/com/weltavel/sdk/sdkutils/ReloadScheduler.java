/*
 * Runs after BannerEventListener's delay and posts a ReloadRunnable for the same BannerAd to the
 * main Looper, so loadAd runs on the main thread.
 */
package com.weltavel.sdk.sdkutils;

import android.os.Handler;
import android.os.Looper;

import com.oppo.mobad.api.ad.BannerAd;

/**
 * 关闭后延迟重新加载 banner。
 */
final class ReloadScheduler implements Runnable {

    private final BannerAd bannerAd;

    ReloadScheduler(BannerAd bannerAd) {
        this.bannerAd = bannerAd;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(new ReloadRunnable(bannerAd));
    }
}
