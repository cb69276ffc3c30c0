/*
 * Wraps five ad types from the com.pelrador library (spot, spread, verified, web view and floating
 * banner) behind static methods that report to an MlyADCallback and record shows through
 * MlyAd.reportAdShow. init must run first: it passes a Cfg to M.c, calls M.ism and M.itd with app
 * credentials, then sets the initialized flag. Every show method returns silently while that flag
 * is false. Each show method hands its token and an anonymous listener to the library class, and
 * all listeners ignore load events.
 */
package com.weltavel.sdk.sdkutils;

import android.app.Activity;

import com.pelrador.vhjwf.ukdq.Cfg;
import com.pelrador.vhjwf.ukdq.IStdListener;
import com.pelrador.vhjwf.ukdq.M;
import com.pelrador.vhjwf.ukdq.std.FB;
import com.pelrador.vhjwf.ukdq.std.IFloatBannerListener;
import com.pelrador.vhjwf.ukdq.std.ISpotListener;
import com.pelrador.vhjwf.ukdq.std.ISpreadListener;
import com.pelrador.vhjwf.ukdq.std.IWebviewListener;
import com.pelrador.vhjwf.ukdq.std.SP;
import com.pelrador.vhjwf.ukdq.std.SSP;
import com.pelrador.vhjwf.ukdq.std.V;
import com.pelrador.vhjwf.ukdq.std.WV;
import com.weltavel.sdk.adinit.MlyAd;
import com.weltavel.sdk.listener.MlyADCallback;

/**
 * 广告服务商通用辅助类（标准适配器）。
 * 提供各类广告的初始化与展示入口，展示后上报。
 */
public final class AdProviderHelper {

    /**
     * Set to true at the end of init, right after M.itd returns, without waiting for any
     * IStdListener callback.
     */
    private static boolean initialized = false;

    /** 上报广告展示 */
    private static void showMlyAd(Activity activity, String place, String channel) {
        MlyAd.reportAdShow(activity, place, channel);
    }

    /**
     * 展示Spot广告
     */
    public static void showSpot(final Activity activity, String adToken,
                                final String place, final String channel,
                                final MlyADCallback callback) {
        if (!initialized) return;
        SP.s(activity, adToken, new ISpotListener() {
            public void onClick() {
                callback.onClick();
            }
            public void onClose() {}
            public void onLoadFail(int code) {}
            public void onLoadSucc() {}
            public void onShow() {
                // Success and the show report come only from onShow; a load failure reaches
                // neither callback, while onShowFail reports "401".
                callback.onSuccess("201");
                showMlyAd(activity, place, channel);
            }
            public void onShowFail(int code) {
                callback.onFail("401");
            }
        });
    }

    /**
     * 展示开屏广告
     */
    public static void showSpread(final Activity activity, String spreadToken,
                                  final String place, final String channel,
                                  final MlyADCallback callback) {
        if (!initialized) return;
        SSP.s(activity, spreadToken, new ISpreadListener() {
            public void onClose() {}
            public void onLoadFail(int code) {}
            public void onLoadSucc() {}
            // Spread ads never call onSuccess or onFail, and their only callback event is onClick.
            // The show is recorded on onShowFinish rather than onShow.
            public void onShow() {}
            public void onShowFail(int code) {}
            public void onShowFinish() {
                showMlyAd(activity, place, channel);
            }
            public void onClick() {
                callback.onClick();
            }
        });
    }

    /**
     * 展示视频广告（已就绪时）
     */
    public static void showVerifiedAd(final Activity activity, String verifiedToken,
                                      final String place, final String channel,
                                      final MlyADCallback callback) {
        if (!initialized) return;
        // Synchronous path: if V.iR returns true, V.sL is called and success plus the report
        // follow at once; otherwise the callback gets "401" and nothing else happens.
        if (V.iR(activity, verifiedToken)) {
            V.sL(activity, verifiedToken);
            callback.onSuccess("201");
            MlyAd.reportAdShow(activity, place, channel);
        } else {
            callback.onFail("401");
        }
    }

    /**
     * 初始化广告SDK
     */
    public static void init(Activity activity) {
        Cfg cfg = new Cfg();
        // The channel id is fixed to "0" before the config goes to M.c, ahead of the two
        // credential calls.
        cfg.mChannelID = "0";
        M.c(activity, cfg);
        M.ism(activity, "YOUR_SM_APP_ID", "YOUR_SM_APP_SECRET");
        M.itd(activity, "YOUR_STD_APP_ID", "YOUR_STD_APP_SECRET", new IStdListener() {
            public void notifyFirstInit() {}
            public void notifyInitDone() {}
            public void notifyInitFail() {}
            public void notifyPreInitDone() {}
        });
        initialized = true;
    }

    /**
     * 展示网页广告
     */
    public static void showWebview(final Activity activity, String bulletinToken,
                                   final String place, final String channel) {
        if (!initialized) return;
        WV.s(activity, bulletinToken, new IWebviewListener() {
            public void onLoadFail(int code) {}
            public void onLoadSucc() {}
            // Web view ads take no callback, so a show is recorded only through
            // MlyAd.reportAdShow, and load and show failures are dropped.
            public void onShow() {
                showMlyAd(activity, place, channel);
            }
            public void onShowFail(int code) {}
        });
    }

    /**
     * 展示浮动Banner广告
     */
    public static void showFloatBanner(final Activity activity, String bannerToken,
                                       final String place, final String channel,
                                       final MlyADCallback callback) {
        if (!initialized) return;
        FB.s(activity, bannerToken, 1, new IFloatBannerListener() {
            public void onClick() {
                callback.onClick();
            }
            public void onClose() {}
            public void onLoadFail(int code) {}
            public void onLoadSucc() {}
            // Same mapping as showSpot: onShow reports "201" and records the show, onShowFail
            // reports "401", and load events are dropped.
            public void onShow() {
                callback.onSuccess("201");
                showMlyAd(activity, place, channel);
            }
            public void onShowFail(int code) {
                callback.onFail("401");
            }
        });
    }
}
