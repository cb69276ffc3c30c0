package com.oppo.mobad.api.ad;

import android.app.Activity;
import android.view.View;

import com.oppo.mobad.api.listener.IBannerAdListener;

import standin.StandIn;

/** Stand-in for the OPPO ad SDK's banner: a plain view serving a blank ad on each load. */
public class BannerAd {
    private final String adId;
    private final View adView;
    private IBannerAdListener listener;

    public BannerAd(Activity activity, String adId) {
        this.adId = adId;
        this.adView = new View(activity);
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public View getAdView() {
        return adView;
    }

    public void loadAd() {
        StandIn.serve(adId, () -> {
            listener.onAdReady();
            listener.onAdShow();
        }, () -> listener.onAdFailed("no ad"));
    }
}
