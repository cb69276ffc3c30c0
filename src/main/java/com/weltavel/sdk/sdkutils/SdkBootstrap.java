/*
 * init gets the Ytm instance with the application context and an app key, then sets the
 * initialized flag. showAd does nothing until then; afterwards it calls ytm.s and ytm.c before
 * recording the show.
 */
package com.weltavel.sdk.sdkutils;

import android.app.Activity;

import com.weltavel.sdk.adinit.MlyAd;
import com.tzl.nus.Ytm;

/**
 * 初始化外部SDK并提供广告展示入口。
 */
public final class SdkBootstrap {

    private static boolean initialized = false;

    private static Ytm ytm;

    /**
     * 初始化SDK
     *
     * @param context Activity上下文
     */
    public static void init(Activity context) {
        ytm = Ytm.getInstance(context.getApplicationContext(), "YOUR_YTM_APP_KEY");
        initialized = true;
    }

    /**
     * 展示广告
     *
     * @param activity 上下文
     * @param place 上报参数
     * @param channel 上报参数
     */
    public static void showAd(Activity activity, String place, String channel) {
        if (!initialized) return;

        // 配置参数
        if (ytm != null) {
            ytm.s(new Integer[]{0, 0, 0, 0});

            ytm.c(2);
            ytm.c(3);
            ytm.c(4);
            ytm.c(5);
        }

        // 上报
        MlyAd.reportAdShow(activity, place, channel);
    }
}
