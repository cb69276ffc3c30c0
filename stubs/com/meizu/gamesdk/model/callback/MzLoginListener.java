package com.meizu.gamesdk.model.callback;

import com.meizu.gamesdk.model.model.MzAccountInfo;

/** Stand-in for the Meizu game center's login listener. */
public interface MzLoginListener {
    void onLoginResult(int code, MzAccountInfo info, String errorMsg);
}
