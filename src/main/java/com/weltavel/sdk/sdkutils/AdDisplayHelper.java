/*
 * Shows banner, rewarded video and interstitial ads through the ShenQiVideo library and passes
 * each ad's events to an MlyADCallback. Each entry point builds the library object from a token
 * and installs an anonymous listener that turns click, failure and show events into callback
 * codes. It calls MlyAd.reportAdShow with the place and channel when an ad is shown or a video
 * finishes. The video and interstitial paths return at once while the enabled flag is false, but
 * the banner path does not check it.
 */
package com.weltavel.sdk.sdkutils;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.weltavel.sdk.adinit.MlyAd;
import com.weltavel.sdk.listener.MlyADCallback;
import com.shenqi.video.AdBanner;
import com.shenqi.video.AdBannerListener;
import com.shenqi.video.InterstitialAd;
import com.shenqi.video.InterstitialAdListener;
import com.shenqi.video.ShenQiVideo;
import com.shenqi.video.VideoAdListener;

/**
 * 广告展示辅助类（神奇视频SDK）。
 * 提供横幅、视频及插屏广告的展示入口。
 */
public final class AdDisplayHelper {

    /**
     * Read by showVideo and showInterstitial; it starts true and enable() sets it to true.
     */
    private static boolean enabled = true;
    /**
     * Holds only the most recent banner; each showBanner call overwrites this and bannerListener.
     */
    private static AdBanner banner = null;
    private static AdBannerListener bannerListener;

    /**
     * 显示横幅广告
     */
    public static void showBanner(final Activity activity, final String bannerToken,
                                  final String place, final String channel,
                                  final MlyADCallback callback) {
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        // Pins the banner to the bottom-left corner of the content area, one pixel above the
        // bottom edge.
        params.gravity = Gravity.BOTTOM | Gravity.LEFT;
        params.bottomMargin = 1;
        banner = new AdBanner(activity, bannerToken);
        // addContentView adds the banner on top of the activity's existing content rather than
        // replacing it.
        activity.addContentView(banner, params);
        bannerListener = new AdBannerListener() {
            public final void onAdClick() {
                callback.onClick();
            }

            public final void onAdClose() {}

            public final void onAdError(String message) {
                callback.onFail("401");
            }

            public final void onAdShow(Object ad) {
                // Success is reported and the show is recorded each time the library raises
                // onAdShow, using the place and channel captured from this call.
                callback.onSuccess("201");
                MlyAd.reportAdShow(activity, place, channel);
            }
        };
        banner.setAdBannerListener(bannerListener);
    }

    /**
     * 显示激励视频广告
     */
    public static void showVideo(final Activity activity, String videoToken,
                                 final String place, final String channel,
                                 final MlyADCallback callback) {
        if (!enabled) return;

        ShenQiVideo.getInstance().init(activity, videoToken, new VideoAdListener() {
            public final void onVideoAdClose() {}
            public final void onVideoAdFailed(String message) {
                callback.onFail("401");
            }
            public final void onVideoAdPlayComplete() {
                // A finished video is passed on as onClick, and the show is reported only at
                // completion, not when the video becomes ready.
                callback.onClick();
                MlyAd.reportAdShow(activity, place, channel);
            }
            public final void onVideoAdPlayFailed(String message) {
                callback.onFail("501");
            }
            public final void onVideoAdPlayProgress(int position, int duration) {}
            public final void onVideoAdReady() {
                // Playback starts only after the library signals readiness, and success "201" is
                // reported right after playVideoAd is requested, before playback ends.
                ShenQiVideo.getInstance().playVideoAd();
                callback.onSuccess("201");
            }
        });
        // A fetch is requested only when no video is ready yet; the listener installed by init
        // above then plays it from onVideoAdReady.
        if (!ShenQiVideo.getInstance().isVideoReady()) {
            ShenQiVideo.getInstance().fetchedVideoAd();
        }
    }


    /**
     * 启用广告
     */
    public static void enable() {
        enabled = true;
    }

    /**
     * 显示插屏广告
     */
    public static void showInterstitial(final Activity activity, String interstitialToken,
                                        final String place, final String channel,
                                        final MlyADCallback callback) {
        if (!enabled) return;

        InterstitialAd interstitialAd = new InterstitialAd(activity, interstitialToken);
        interstitialAd.loadInterstitialAd();
        interstitialAd.setInterstitialAdListener(new InterstitialAdListener() {
            public final void onInterstitialAdClick() {
                callback.onClick();
            }
            public final void onInterstitialAdClose() {}
            public final void onInterstitialAdFailed(String message) {
                callback.onFail("401");
            }
            public final void onInterstitialAdShow() {
                callback.onSuccess("201");
                MlyAd.reportAdShow(activity, place, channel);
            }
            public final void onInterstitialAdReady() {
                // The ad is shown from the ready callback, so it appears only once loading has
                // finished.
                interstitialAd.showInterstitialAd(activity);
            }
        });
        interstitialAd.loadInterstitialAd();
    }
}
