package com.oppo.mobad.api;

import android.content.Context;

/** Stand-in for the OPPO ad SDK's manager: init is plain. */
public final class MobAdManager {
    private static final MobAdManager instance = new MobAdManager();

    public static MobAdManager getInstance() {
        return instance;
    }

    public void init(Context context, String appId, InitParams params) {
    }
}
