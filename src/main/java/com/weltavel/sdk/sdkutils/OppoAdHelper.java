/*
 * Drives MobAdManager banner and interstitial ads. initOppo passes the app id and a debug-enabled
 * InitParams to MobAdManager. showBanner attaches a bottom-centred banner whose
 * BannerEventListener records shows and reloads after a close. showInterstitial loads an
 * interstitial that shows itself once ready and reports to the callback. A static launchPending
 * flag drives two private helpers that start another activity and finish the current one only when
 * the flag was already set on entry.
 */
package com.weltavel.sdk.sdkutils;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.weltavel.sdk.adinit.MlyAd;
import com.weltavel.sdk.listener.MlyADCallback;
import com.oppo.mobad.api.InitParams;
import com.oppo.mobad.api.MobAdManager;
import com.oppo.mobad.api.ad.BannerAd;
import com.oppo.mobad.api.ad.InterstitialAd;
import com.oppo.mobad.api.listener.IInterstitialAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * OPPO广告服务辅助类。
 * 提供OPPO横幅及插屏广告的展示入口。
 */
public final class OppoAdHelper {

    // 未使用的字段
    private List<String> itemList;
    private static final String unusedLabel = "开心动动脑";
    private static boolean enabled;
    private static final int shortInterval = 100;
    private static final int longInterval = 3000;
    private static final String unusedNote = "极限答题，儿童版！";

    /**
     * Always points at the interstitial created by the latest showInterstitial call.
     */
    private static InterstitialAd interstitialAd;
    private static boolean launchPending = false;

    public OppoAdHelper() {
        new ArrayList<String>();
    }

    // 初始化OPPO广告SDK
    public static void initOppo(Activity activity, String appId) {
        InitParams params = new InitParams.Builder()
                .setDebug(true)
                .build();
        MobAdManager.getInstance().init(activity, appId, params);
    }

    /**
     * 显示OPPO横幅广告
     */
    public static void showBanner(final Activity activity,
                                  final String oppoPicAdId,
                                  final String place,
                                  final String channel) {
        BannerAd bannerAd = new BannerAd(activity, oppoPicAdId);
        BannerEventListener listener = new BannerEventListener(activity, place, channel, bannerAd);
        bannerAd.setAdListener(listener);
        View adView = bannerAd.getAdView();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.bottomMargin = 1;
        // When getAdView gives null the view is not added, yet loadAd below still runs.
        if (adView != null) {
            activity.addContentView(adView, params);
        }
        bannerAd.loadAd();
    }

    /**
     * 显示OPPO插屏广告
     */
    public static void showInterstitial(final Activity activity,
                                        String interstitialAdId,
                                        final String place,
                                        final String channel,
                                        final MlyADCallback callback) {
        // The static field holds the latest ad; each call's listener shows the ad that call loaded.
        final InterstitialAd ad = interstitialAd = new InterstitialAd(activity, interstitialAdId);
        IInterstitialAdListener listener = new IInterstitialAdListener() {
            @Override
            public void onAdReady() {
                // Showing happens inside onAdReady, and success "0" is reported as soon as showAd
                // is called, before the library raises onAdShow.
                ad.showAd();
                callback.onSuccess("0");
                MlyAd.reportAdShow(activity, place, channel);
            }

            @Override
            public void onAdFailed(String msg) {
                // Failures pass the library's message through unchanged instead of a fixed code.
                callback.onFail(msg);
            }

            @Override
            public void onAdClick() {
                callback.onClick();
            }

            @Override
            public void onAdClose() {}
            @Override
            public void onAdShow() {}
        };
        interstitialAd.setAdListener(listener);
        interstitialAd.loadAd();
    }

    // 首次调用只置位标记，之后再调用才跳转页面
    private static void openScreen(Activity activity, Class<?> targetClass) {
        if (launchPending) {
            // startActivity comes before finish so the new screen is started from a live activity;
            // launchPending stays true afterwards, so every later call also launches.
            activity.startActivity(new Intent(activity, targetClass));
            activity.finish();
        } else {
            launchPending = true;
        }
    }

    private static void showSdkAd(Activity activity, String place, String channel) {
        MlyAd.reportAdShow(activity, place, channel);
    }

    private static void resetLaunch() {
        // After this, the next openScreen or launchOnce call only sets the flag again instead of
        // launching.
        launchPending = false;
    }

    private static void launchOnce(Activity activity, Class<?> targetClass) {
        // A launch happens only when launchPending is already true on entry, and the flag always
        // ends true. After resetLaunch, the first call only sets it and the second launches.
        if (launchPending) {
            if (launchPending) {
                activity.startActivity(new Intent(activity, targetClass));
                activity.finish();
            } else {
                launchPending = true;
            }
        }
        launchPending = true;
    }

    private static void noopStart() {}
}
