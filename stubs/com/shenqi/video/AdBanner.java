package com.shenqi.video;

import android.app.Activity;
import android.view.View;

import standin.StandIn;

/** Stand-in for the shenqi ad SDK's banner: a plain view serving a blank ad once it has a listener. */
public class AdBanner extends View {
    private final String adId;

    public AdBanner(Activity activity, String adId) {
        super(activity);
        this.adId = adId;
    }

    public void setAdBannerListener(final AdBannerListener listener) {
        StandIn.serve(adId, () -> listener.onAdShow(this), () -> listener.onAdError("no ad"));
    }
}
